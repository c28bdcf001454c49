// Stand-in: the maker's cross-promo library (com.dradario.promo.crosspromo), which can't be had: opens a promoted app from the current one.
package com.dradario.promo.crosspromo

interface CrossPromoOpener {
    fun open(source: CrossPromoApp, target: CrossPromoApp?, link: CrossPromoLink)
}
