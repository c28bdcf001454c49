package com.dradario.subscriptions.base

import com.dradario.subscriptions.config.SubscriptionConfig
import com.dradario.subscriptions.config.SubscriptionConfigProvider
import io.reactivex.Observable

/**
 * The config of the screen: the first one the provider gives, or the defaults when it fails.
 */
class SubscriptionModel(private val configProvider: SubscriptionConfigProvider) {

    fun getConfig(): Observable<SubscriptionConfig> =
        configProvider.getConfig().take(1).onErrorReturn { SubscriptionConfig() }
}
