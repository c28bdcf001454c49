/*
 * Runs after a successful reinit started by ReinitAndRetryAction. It starts the purchase again
 * through InAppPurchaseManager.startPurchase, using the SKU, source and callbacks stored in the
 * original PurchaseResultListener.
 */
package com.dradario.guitar.domain.inapps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RetryPurchaseAction extends Lambda<Unit> implements Function0<Unit> {
    final ReinitAndRetryAction action;

    public final void retryPurchase() {
        PurchaseResultListener listener = this.action.listener;
        InAppPurchaseManager.startPurchase(listener.manager, listener.sku, listener.source, listener.onError, listener.onSuccess);
    }

    @Override
    public Unit invoke() {
        this.retryPurchase();
        return Unit.INSTANCE;
    }

    RetryPurchaseAction(ReinitAndRetryAction action) {
        super(0);
        this.action = action;
    }
}
