/*
 * Builds an interstitial campaign's config from the campaign's id, analytics params and rules, its
 * load timeout and the given precache step. A campaign with no load timeout gets 0.
 */
package com.dradario.custompromos.promo.model.mapper

import app.campaign.types.InterstitialCampaign
import lib.core.promos.engine.config.types.InterstitialConfig

/** The interstitial's config, from an interstitial campaign. */
class PromoTemplateMapper(
    private val dependencies: CampaignMapperDependencies,
    private val campaign: InterstitialCampaign,
    private val precacheStep: Int
) : ConfigMapper<InterstitialConfig> {

    override fun map() = InterstitialConfig(
        dependencies.promoId,
        dependencies.analyticsParams,
        dependencies.rules,
        campaign.loadTimeoutSeconds ?: 0,
        precacheStep
    )
}
