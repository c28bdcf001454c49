/*
 * Receives the result of one purchase started by InAppPurchaseManager.purchase and keeps its SKU,
 * source and callbacks so the purchase can be repeated. Success adds the SKU to the purchased set,
 * sets premium and calls onSuccess; cancel and failure call onError; restored and pending results
 * are ignored.
 */
package com.dradario.guitar.domain.inapps;

import android.app.Activity;

import com.dradario.guitar.game.player.R;
import com.dradario.guitar.ui.utils.ActivityExtensionsKt;
import com.dradario.inapplibrary.Product;
import com.dradario.inapplibrary.PurchaseListener;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PurchaseResultListener implements PurchaseListener {
	
	final InAppPurchaseManager manager;
	
	final Function1<? super Throwable, Unit> onError; 
	
	final String sku; 
	
	final String source; 
	
	final Function0<Unit> onSuccess;
	
    PurchaseResultListener(InAppPurchaseManager manager, Function1<? super Throwable, Unit> onError, String sku, String source, Function0<Unit> onSuccess) {
        this.manager = manager; 
        this.onError = onError;
        this.sku = sku; 
        this.source = source; 
        this.onSuccess = onSuccess;
    }

    @Override
    public void onPurchaseFailed(Product product, Throwable error) {
        onError.invoke(error);
        // onError has already run at this point; for IllegalStateException a dialog also offers to
        // reinitialize and retry with the same callbacks, so they can fire again for the retried
        // attempt.
        if (error instanceof IllegalStateException) {
            Activity activity = InAppPurchaseManager.getActivityRef(manager).get();
            if (activity != null) {
                ActivityExtensionsKt.showAlertDialog(activity, R.string.guitar_connect_google_play, false, new ReinitAndRetryAction(this));
            }
        }
    }

    @Override
    public void onPurchaseCanceled(Product product) {
        // A cancel is reported as a bare Throwable with no message.
        onError.invoke(new Throwable());
    }

    @Override
    public void onPurchased(Product product) {
        // The set is null before the first init; the SKU is then not recorded, but premium is
        // still set below.
        Set<String> skus = InAppPurchaseManager.getPurchasedSkus(manager).getValue();
        if (skus != null) {
            BehaviorSubject<Set<String>> subject = InAppPurchaseManager.getPurchasedSkus(manager);
            subject.onNext(SetsKt.plus(skus, product.getSku()));
        }
        InAppPurchaseManager.applyPremium(manager, true);
        onSuccess.invoke();
    }
    
    @Override
    public void onPurchaseRestored(Product product) {}
    
    @Override
    public void onPurchasePending(Product product) {}
}
