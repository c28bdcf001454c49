package app.campaign.types

import app.campaign.Campaign
import app.campaign.CampaignData
import app.campaign.LoadTimeoutCampaign

/** Shows an interstitial ad at its placements. */
data class InterstitialCampaign(
    override val data: CampaignData,
    override val loadTimeoutSeconds: Int?,
    val interstitialAdPrecacheStep: Int?
) : Campaign(), LoadTimeoutCampaign
