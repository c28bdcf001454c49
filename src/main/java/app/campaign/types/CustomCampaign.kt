package app.campaign.types

import app.campaign.Campaign
import app.campaign.CampaignData

/** Hands over to the app's own promo of customType (a promo flow step), with customParams. */
data class CustomCampaign(
    override val data: CampaignData,
    val customType: String,
    val customParams: Map<String, String>
) : Campaign()
