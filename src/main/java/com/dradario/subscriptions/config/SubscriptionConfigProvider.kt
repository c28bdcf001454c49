package com.dradario.subscriptions.config

import io.reactivex.Observable

/**
 * Where the subscription screen reads its config from.
 */
interface SubscriptionConfigProvider {
    fun getConfig(): Observable<SubscriptionConfig>
}
