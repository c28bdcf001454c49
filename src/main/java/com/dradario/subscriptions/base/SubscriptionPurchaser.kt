package com.dradario.subscriptions.base

import com.dradario.inapplibrary.InAppProduct

/**
 * The store side of the subscription screen.
 */
interface SubscriptionPurchaser {

    /**
     * Null when the store knows no product with this SKU.
     */
    fun getProduct(sku: String): InAppProduct?

    fun purchase(sku: String, source: String, onSuccess: () -> Unit, onError: (Throwable) -> Unit)
}
