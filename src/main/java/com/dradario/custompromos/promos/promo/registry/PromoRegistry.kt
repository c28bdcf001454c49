package com.dradario.custompromos.promos.promo.registry

import com.dradario.custompromos.promos.promo.action.PromoAction
import java.util.concurrent.ConcurrentHashMap

/**
 * The action of each campaign's promo, by campaign id; a campaign mapped again replaces its action.
 */
object PromoRegistry {
    private val actions = ConcurrentHashMap<String, PromoAction>()

    fun register(campaignId: String, action: PromoAction) {
        actions[campaignId] = action
    }

    fun get(campaignId: String): PromoAction? = actions[campaignId]
}
