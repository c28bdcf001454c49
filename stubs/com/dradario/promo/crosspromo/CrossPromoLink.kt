// Stand-in: the maker's cross-promo library (com.dradario.promo.crosspromo), which can't be had: where a promoted app is opened when it is not installed.
package com.dradario.promo.crosspromo

sealed class CrossPromoLink {
    abstract val url: String

    class Url(override val url: String) : CrossPromoLink()
}
