/*
 * Builds the web page promo's config from the campaign's id, analytics params and rules, the html
 * creative's url and the given load timeout. The dependencies stay public because HtmlPromo
 * reaches the campaign's listeners through them.
 */
package com.dradario.custompromos.promo.model.mapper

import app.creative.types.HtmlCreative
import app.promo.sdk.storage.PromoStorage
import lib.core.promos.engine.config.types.HtmlConfig

/** The web page promo's page, from an html creative. */
class PlacementMapper(
    val dependencies: CampaignMapperDependencies,
    private val creative: HtmlCreative,
    private val storage: PromoStorage,
    private val loadTimeoutSeconds: Int
) : ConfigMapper<HtmlConfig> {

    override fun map() = HtmlConfig(
        dependencies.promoId,
        dependencies.analyticsParams,
        dependencies.rules,
        creative.htmlUrl,
        loadTimeoutSeconds
    )
}
