/*
 * Passes each event name and parameter map from the subscription library's SubscriptionAnalytics
 * to the app's AnalyticsSender unchanged.
 */
package com.dradario.guitar.ui.subscriptions;

import app.events.analytics.AnalyticsSender;
import com.dradario.subscriptions.base.SubscriptionAnalytics;

import java.util.Map;

/**
 * Sends the subscription screen's events through the app's analytics.
 */
final class SubscriptionAnalyticsAdapter implements SubscriptionAnalytics {

	private final AnalyticsSender sender;

	/**
	 * Package-private, so only classes in this package can build it.
	 */
	SubscriptionAnalyticsAdapter(AnalyticsSender sender) {
		this.sender = sender;
	}

	@Override
	public void track(String event, Map<String, String> params) {
		sender.sendEvent(event, params);
	}
}
