/*
 * Implements every PurchaseListener callback with an empty body. InAppPurchaseManager gives it to
 * InAppManager as the default listener, while each purchase passes its own PurchaseResultListener.
 */
package com.dradario.guitar.domain.inapps;

import com.dradario.inapplibrary.Product;
import com.dradario.inapplibrary.PurchaseListener;

public class NoOpPurchaseListener implements PurchaseListener {
    @Override
    public void onPurchaseFailed(@org.jetbrains.annotations.NotNull final Product product, @org.jetbrains.annotations.NotNull final Throwable error) {
    }

    @Override
    public void onPurchaseRestored(@org.jetbrains.annotations.NotNull final Product product) {
    }

    @Override
    public void onPurchasePending(@org.jetbrains.annotations.NotNull final Product product) {
    }

    @Override
    public void onPurchaseCanceled(@org.jetbrains.annotations.NotNull final Product product) {
    }

    @Override
    public void onPurchased(@org.jetbrains.annotations.NotNull final Product product) {
    }
}
