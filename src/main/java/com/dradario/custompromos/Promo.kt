package com.dradario.custompromos

/**
 * A custom promo. Its type names it in the promo analytics.
 */
class Promo {
    enum class PromoType {
        /** A page sold in a WebView (the promo/html activities). */
        HtmlInAppPromo
    }
}
