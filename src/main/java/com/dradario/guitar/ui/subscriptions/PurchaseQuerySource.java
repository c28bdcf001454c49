/*
 * Supplies the subscription config by asking the activity's ApiClient, reached through the
 * factory, to fetch the key of a fresh SubscriptionConfig as that class. Every getConfig call
 * makes a new fetch call.
 */
package com.dradario.guitar.ui.subscriptions;

import com.dradario.subscriptions.config.SubscriptionConfig;
import com.dradario.subscriptions.config.SubscriptionConfigProvider;

import io.reactivex.Observable;

public final class PurchaseQuerySource implements SubscriptionConfigProvider {

	@Override
	public final Observable<SubscriptionConfig> getConfig() {
		return SubscriptionsActivity.getFeatureProvider2(this.factory.activity).fetch(new SubscriptionConfig().getKey(), SubscriptionConfig.class);
	}

	PurchaseQuerySource(PresenterFactory factory) {
		this.factory = factory;
	}

	final PresenterFactory factory;

}
