package app.campaign.types

import app.campaign.Campaign
import app.campaign.CampaignData

/** Asks for a rating through the store's own review flow. */
data class RateRequestNativeCampaign(
    override val data: CampaignData
) : Campaign()
