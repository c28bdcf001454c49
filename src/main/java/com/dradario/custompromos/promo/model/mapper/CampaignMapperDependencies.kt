package com.dradario.custompromos.promo.model.mapper

import app.campaign.Campaign
import app.campaign.types.CrossPromoCampaign
import app.campaign.types.ExternalCampaign
import app.campaign.types.RateRequestCustomCampaign
import app.promo.sdk.dependencies.campaign.CampaignDependencies
import lib.core.promos.engine.config.PromoRules

/**
 * What the config mappers of one campaign's promo share: the campaign, the rules its promo shows
 * by, and the campaign module's dependencies.
 */
class CampaignMapperDependencies(
    val campaign: Campaign,
    val rules: PromoRules,
    val campaignDependencies: CampaignDependencies
) {
    val promoId: String
        get() = campaign.data.id

    /** What each of the promo's analytics events carries. */
    val analyticsParams: Map<String, String>
        get() = mapOf(
            "campaign_id" to campaign.data.id,
            "campaign_name" to campaign.data.name,
            "campaign_type" to campaign.data.type.name.lowercase()
        )

    /** Where the campaign leads, for campaigns that lead somewhere. */
    val url: String?
        get() = when (val campaign = campaign) {
            is ExternalCampaign -> campaign.url
            is CrossPromoCampaign -> campaign.url
            is RateRequestCustomCampaign -> campaign.rateUrl
            else -> null
        }
}
