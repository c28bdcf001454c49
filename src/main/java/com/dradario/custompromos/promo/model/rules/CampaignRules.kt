/*
 * Decides when one campaign's promo shows. onEvent passes each event through every placement
 * tracker. On a match it bumps that placement's stored count and returns the slug of the first
 * placement whose count rule fires. canShow checks the campaign's status, its subscription target
 * and its limits. onAction records the shown promo's actions in CampaignStats, and the limits read
 * those counts.
 */
package com.dradario.custompromos.promo.model.rules

import app.campaign.CampaignData
import app.campaign.CampaignStatus
import app.campaign.CampaignTargetUsers
import app.limit.Limit
import app.limit.LimitType
import app.promo.sdk.counter.EventCounter
import com.dradario.custompromos.promo.placement.PlacementTracker
import com.dradario.custompromos.promos.promo.PromoAction
import lib.core.promos.engine.config.PromoRules

/**
 * When a campaign's promo shows: an event reaches one of its placements (each placement counts
 * its own events), the campaign is running and meant for this user, and none of its limits is
 * reached.
 */
class CampaignRules(
    private val campaign: CampaignData,
    private val placements: List<PlacementTracker>,
    private val counter: EventCounter,
    private val stats: CampaignStats
) : PromoRules {

    override fun onEvent(eventName: String, params: Map<String, String>?): String? {
        val timestamp = (System.currentTimeMillis() / 1000).toInt()
        var placed: String? = null
        for (tracker in placements) {
            if (!tracker.checkEvent(eventName, params, timestamp)) continue
            // The key joins the campaign and placement ids, so two campaigns sharing a placement
            // keep separate counts. Every matching tracker is counted, even after a slug has been
            // found.
            val count = counter.increment("${campaign.id}_${tracker.placementId}")
            if (placed == null && tracker.checkEventWithCount(eventName, params, timestamp, count)) {
                placed = tracker.placement.data.slug
            }
        }
        return placed
    }

    override fun canShow(subscribed: Boolean): Boolean {
        if (campaign.status != CampaignStatus.RUNNING) return false
        val forUser = when (campaign.targetUsers) {
            CampaignTargetUsers.WITH_SUBSCRIPTION -> subscribed
            CampaignTargetUsers.WITHOUT_SUBSCRIPTION -> !subscribed
            CampaignTargetUsers.ALL -> true
        }
        // Limits with resetOnAppUpdate count only the actions since the current app version.
        return forUser && campaign.limits.none(::isReached)
    }

    override fun onAction(action: PromoAction) {
        stats.record(action)
    }

    private fun isReached(limit: Limit): Boolean = when (limit.type) {
        LimitType.IMPRESSIONS -> stats.count(PromoAction.PROMO_IMPRESSION, limit.resetOnAppUpdate) >= limit.value
        LimitType.ACCEPTS -> stats.count(PromoAction.PROMO_CLICKED, limit.resetOnAppUpdate) >= limit.value
        LimitType.DECLINES -> stats.count(PromoAction.PROMO_CANCELED, limit.resetOnAppUpdate) >= limit.value
        // At least value seconds between two impressions.
        LimitType.FREQUENCY -> {
            val last = stats.lastImpressionMillis
            // A last time of 0 means there has been no impression yet. For example, a value of 60
            // with the last impression 30 s ago blocks the show.
            last != 0L && System.currentTimeMillis() - last < limit.value * 1000L
        }
    }
}
