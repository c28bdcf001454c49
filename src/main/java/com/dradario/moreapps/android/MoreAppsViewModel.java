/*
 * Holds a MoreAppsPresenter and a PurchaseFlow in a ViewModel so callers can store them and read
 * them back later. Both fields stay null until their setters run.
 */
package com.dradario.moreapps.android;

import androidx.lifecycle.ViewModel;

import com.dradario.moreapps.MoreAppsPresenter;

public final class MoreAppsViewModel extends ViewModel {
    private MoreAppsPresenter presenter;
    private PurchaseFlow purchaseFlow;

    public final void setPresenter(MoreAppsPresenter presenter) {
        this.presenter = presenter;
    }

    public final MoreAppsPresenter getPresenter() {
        return presenter;
    }

    public final void setPurchaseFlow(PurchaseFlow purchaseFlow) {
        this.purchaseFlow = purchaseFlow;
    }

    public final PurchaseFlow getPurchaseFlow() {
        return purchaseFlow;
    }
}
