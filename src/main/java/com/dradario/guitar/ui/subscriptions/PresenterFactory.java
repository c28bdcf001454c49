/*
 * A no-argument Kotlin function that the activity hands to lazy, so invoke runs on the first
 * presenter request. It wires the purchaser, the analytics and a config source that reaches the
 * activity back through this factory.
 */
package com.dradario.guitar.ui.subscriptions;

import com.dradario.subscriptions.base.SubscriptionModel;
import com.dradario.subscriptions.base.SubscriptionPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PresenterFactory extends Lambda implements Function0 {

	@Override
	public final Object invoke() {
		return new SubscriptionPresenter(
				new PurchaserAdapter(this.activity.getPurchaser()),
				new SubscriptionAnalyticsAdapter(SubscriptionsActivity.getAnalytics2(this.activity)),
				new SubscriptionModel(new PurchaseQuerySource(this)));
	}

	PresenterFactory(SubscriptionsActivity inst) {
		super(0);
		this.activity = inst;
	}

	final SubscriptionsActivity activity;

}
