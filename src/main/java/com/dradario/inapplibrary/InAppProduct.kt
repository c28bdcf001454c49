package com.dradario.inapplibrary

/**
 * A product for sale, by its id and its product type ("subs" or "inapp"), as the promo config
 * lists them.
 */
class InAppProduct(val id: String, val type: String)
