/*
 * A dialog action that calls restorePurchases again with the success callback, error callback and
 * progress flag kept by its ReinitErrorHandler. If that attempt fails as well, a new handler with
 * the same values takes over.
 */
package com.dradario.guitar.domain.inapps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReinitRetryAction extends Lambda<Unit> implements Function0<Unit> {
    final ReinitErrorHandler<?> handler;

    public final void reinitialize() {
        ReinitErrorHandler<?> errorHandler = this.handler;
        InAppPurchaseManager manager = errorHandler.manager;
        manager.restorePurchases(errorHandler.onReInitSuccess, errorHandler.onError, errorHandler.showProgress);
    }

    @Override
    public Unit invoke() {
        this.reinitialize();
        return Unit.INSTANCE;
    }

    ReinitRetryAction(ReinitErrorHandler<?> handler) {
        super(0);
        this.handler = handler;
    }
}
