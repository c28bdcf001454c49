/*
 * Subscribes in onCreate to the billing manager's premium stream, keeps only true values and calls
 * setEnabled(true) on the ads manager for each one; onDestroy disposes the subscription. With
 * InAppPurchaseManager the stream is a BehaviorSubject, so a premium state that is already true is
 * delivered as soon as the fragment subscribes.
 */
package com.dradario.guitar.domain.inapps;

import android.os.Bundle;

import app.billing.BillingManager;

import com.dradario.guitar.dialogs.BaseFragment;
import com.dradario.guitar.promo.ads.AdsManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

public final class InAppSubscriptionFragment extends BaseFragment {
	 private final BillingManager purchaser;
	 private final AdsManager advtHolder;
    private Disposable purchaseObserver;

    public InAppSubscriptionFragment(BillingManager purchaser, AdsManager advtHolder) {
        super();
        this.purchaser = purchaser;
        this.advtHolder = advtHolder;
        // Starts as an empty disposable so onDestroy can dispose it even if onCreate never ran.
        this.purchaseObserver = Disposables.empty();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Once the premium state turns on, the ads are updated
        Disposable disposable = purchaser.getPurchaseObservable().filter(TruePredicate.INSTANCE).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean premium) {
                advtHolder.setEnabled(true);
            }
        });
        purchaseObserver = disposable;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further calls into the ads manager once the fragment is destroyed.
        purchaseObserver.dispose();
    }
}
