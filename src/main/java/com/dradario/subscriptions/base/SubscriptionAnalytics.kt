package com.dradario.subscriptions.base

/**
 * Where the subscription screen reports what the user does.
 */
interface SubscriptionAnalytics {
    fun track(event: String, params: Map<String, String>)
}
