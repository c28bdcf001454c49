package com.dradario.inapplibrary;

/**
 * Outcome of a purchase, as the store reports it.
 */
public interface PurchaseListener {

    void onPurchased(Product product);

    /**
     * The user left the purchase flow without paying.
     */
    void onPurchaseCanceled(Product product);

    void onPurchaseFailed(Product product, Throwable error);

    /**
     * An earlier purchase of this product was found again.
     */
    void onPurchaseRestored(Product product);

    /**
     * Paid with a method that completes later; the product is not owned yet.
     */
    void onPurchasePending(Product product);
}
