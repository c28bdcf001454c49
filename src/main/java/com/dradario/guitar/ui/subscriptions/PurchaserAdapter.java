/*
 * Implements the subscription library's SubscriptionPurchaser by forwarding each call unchanged to
 * BillingManager. That covers product lookup by SKU, the initialization stream and purchase
 * requests.
 */
package com.dradario.guitar.ui.subscriptions;

import app.billing.BillingManager;

import com.dradario.inapplibrary.InAppProduct;
import com.dradario.subscriptions.base.SubscriptionPurchaser;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lets the subscription presenter buy through the app's billing.
 */
final class PurchaserAdapter implements SubscriptionPurchaser {

	private final BillingManager purchaser;

	/**
	 * Package-private, so only classes in this package can build it.
	 */
	PurchaserAdapter(BillingManager purchaser) {
		this.purchaser = purchaser;
	}

	@Override
	public InAppProduct getProduct(String sku) {
		return purchaser.getProduct(sku);
	}

	@Override
	public Observable<Boolean> observeInitialized() {
		return purchaser.getInitStateObservable();
	}

	@Override
	public void purchase(String sku, String source, Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
		// The success and error callbacks go to the billing manager as given, with no handling
		// added here.
		purchaser.requestPurchase(sku, source, onSuccess, onError);
	}
}
