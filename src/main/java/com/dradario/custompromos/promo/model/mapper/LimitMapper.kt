package com.dradario.custompromos.promo.model.mapper

import app.campaign.types.CustomCampaign
import lib.core.promos.engine.config.types.PromoFlowConfig

/** The promo flow step's config, from a custom campaign: its custom type and params. */
class LimitMapper(
    private val dependencies: CampaignMapperDependencies,
    private val campaign: CustomCampaign
) : ConfigMapper<PromoFlowConfig> {

    override fun map() = PromoFlowConfig(
        dependencies.promoId,
        dependencies.analyticsParams,
        dependencies.rules,
        campaign.customType,
        campaign.customParams
    )
}
