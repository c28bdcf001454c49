package com.dradario.subscriptions.config

import g.a.l

/**
 * Where the subscription screen reads its config from.
 */
interface SubscriptionConfigProvider {
    fun getConfig(): l<SubscriptionConfig>
}
