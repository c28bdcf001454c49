/*
 * A shared one-argument Kotlin callback that accepts a Throwable, discards it and returns Unit;
 * PurchaseSwitch hands it to restorePurchases.
 */
package com.dradario.guitar.purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    NoOpErrorHandler() {
        super(1);
    }

    public final void ignore(Throwable it) {
    }

    @Override
    public Unit invoke(Throwable th) {
        ignore(th);
        return Unit.INSTANCE;
    }
}
