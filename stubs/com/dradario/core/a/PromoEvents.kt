// Stand-in: the maker's promo analytics events (com.dradario.core), sent through PromoEventSink.
package com.dradario.core.a

/**
 * The events a promo screen reports.
 */
sealed class PromoEvents {
    /** The promo named promoName was shown. */
    data class PromoShown(val promoName: String) : PromoEvents()
}
