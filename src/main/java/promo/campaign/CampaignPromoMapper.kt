package promo.campaign

import app.campaign.Campaign
import app.promo.sdk.dependencies.campaign.CampaignDependencies
import com.dradario.custompromos.promo.model.mapper.CampaignMapperDependencies
import com.dradario.custompromos.promo.model.rules.CampaignRules
import com.dradario.custompromos.promo.model.rules.CampaignStats
import promo.placement.PlacementHandler

/**
 * Builds what the config mappers of a campaign's promo share: a tracker for each of its placements
 * and the rules its promo shows by, counting in the campaign module's storage.
 */
class CampaignPromoMapper {

    fun createMapperDependencies(campaign: Campaign, dependencies: CampaignDependencies): CampaignMapperDependencies {
        val data = campaign.data
        val core = dependencies.core
        val rules = CampaignRules(
            campaign = data,
            placements = data.placements.map { PlacementHandler(it) },
            counter = core.counter,
            stats = CampaignStats(dependencies.storage, data.id, core.profile.versionCode)
        )
        return CampaignMapperDependencies(campaign, rules, dependencies)
    }
}
