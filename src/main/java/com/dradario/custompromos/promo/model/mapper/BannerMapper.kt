package com.dradario.custompromos.promo.model.mapper

import app.creative.types.BannerCreative
import lib.core.promos.engine.config.types.BannerConfig

/** The in-app promo page's image and where it leads, from a banner creative. */
class BannerMapper(
    val dependencies: CampaignMapperDependencies,
    private val creative: BannerCreative,
    private val loadTimeoutSeconds: Int
) : ConfigMapper<BannerConfig> {

    override fun map() = BannerConfig(
        dependencies.promoId,
        dependencies.analyticsParams,
        dependencies.rules,
        creative.bannerImageUrl,
        dependencies.url ?: "",
        loadTimeoutSeconds
    )
}
