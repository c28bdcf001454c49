package com.dradario.subscriptions.base

import com.dradario.inapplibrary.InAppProduct
import io.reactivex.Observable

/**
 * The store side of the subscription screen.
 */
interface SubscriptionPurchaser {

    /**
     * Null when the store knows no product with this SKU.
     */
    fun getProduct(sku: String): InAppProduct?

    /** Emits true each time the store has started and given the products their details. */
    fun observeInitialized(): Observable<Boolean>

    fun purchase(sku: String, source: String, onSuccess: () -> Unit, onError: (Throwable) -> Unit)
}
