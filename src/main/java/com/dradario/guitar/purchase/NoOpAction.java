/*
 * A shared, stateless zero-argument Kotlin callback whose invoke does nothing and returns Unit;
 * PurchaseSwitch passes it to restorePurchases.
 */
package com.dradario.guitar.purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    public final void perform() {
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
