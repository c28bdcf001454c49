/*
 * Shared callback that takes a Throwable, prints its stack trace and returns Unit. The purchase
 * presenter passes it to requestPurchase as the error handler.
 */
package com.dradario.guitar.ui.specialoffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LogErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final LogErrorAction instance = new LogErrorAction();

    LogErrorAction() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable purchaseError) {
        logError(purchaseError);
        return Unit.INSTANCE;
    }

    public final void logError(Throwable purchaseError) {
        purchaseError.printStackTrace();
    }
}
