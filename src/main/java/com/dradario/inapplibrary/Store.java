package com.dradario.inapplibrary;

import android.content.Intent;

import java.util.List;

/**
 * A store that sells the products (Google Play). It answers on the main thread.
 */
public interface Store {

    /**
     * Connects, fills in each product's details and owned state, then tells the listener.
     */
    void connect(List<? extends Product> products, InitListener listener);

    /**
     * Starts the purchase flow for the product and reports its outcome to the listener.
     */
    void purchase(Product product, String developerPayload, PurchaseListener listener);

    /**
     * Gives up an owned product, so that it can be bought again.
     */
    void consume(Product product);

    /**
     * Returns true when the result belonged to the store's purchase flow.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
