/*
 * Callback bound to one view that puts it in the error state by restarting shimmer and showing a
 * connection error; the presenter runs it when the price is missing.
 */
package com.dradario.guitar.ui.specialoffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PurchaseFailureAction extends Lambda<Unit> implements Function0<Unit> {
    final SpecialOfferView view;

    public final void showErrorState() {
        this.view.showShimmer();
        this.view.showConnectionError();
    }

    @Override
    public Unit invoke() {
        showErrorState();
        return Unit.INSTANCE;
    }

    PurchaseFailureAction(SpecialOfferView specialOfferView) {
        super(0);
        this.view = specialOfferView;
    }
}
