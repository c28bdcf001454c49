/*
 * Builds the store review request's config, which carries only the campaign's id, analytics params
 * and show rules.
 */
package com.dradario.custompromos.promo.model.mapper

import lib.core.promos.engine.config.types.RateRequestConfig

/** The store review request's config. */
class RateRequestNativeMapper(
    private val dependencies: CampaignMapperDependencies
) : ConfigMapper<RateRequestConfig> {

    override fun map() = RateRequestConfig(
        dependencies.promoId,
        dependencies.analyticsParams,
        dependencies.rules
    )
}
