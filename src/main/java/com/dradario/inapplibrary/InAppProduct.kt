package com.dradario.inapplibrary

/**
 * A product as the promo config names it: its id (the store SKU) and its product type ("subs" or
 * "inapp").
 */
class InAppProduct(val id: String, val type: String) : Product(id)
