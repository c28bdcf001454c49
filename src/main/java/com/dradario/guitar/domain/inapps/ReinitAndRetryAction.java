/*
 * A dialog action from PurchaseResultListener. It restores the purchaser with progress shown, and
 * after a new init RetryPurchaseAction repeats the purchase with the listener's original SKU,
 * source and callbacks.
 */
package com.dradario.guitar.domain.inapps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReinitAndRetryAction extends Lambda<Unit> implements Function0<Unit> {
    final PurchaseResultListener listener;

    public final void reinitAndRetry() {
        this.listener.manager.restorePurchases(new RetryPurchaseAction(this), listener.onError, true);
    }

    @Override
    public Unit invoke() {
        this.reinitAndRetry();
        return Unit.INSTANCE;
    }

    ReinitAndRetryAction(PurchaseResultListener listener) {
        super(0);
        this.listener = listener;
    }
}
