package app.campaign.types

import app.campaign.CampaignData
import app.campaign.LoadTimeoutCampaign
import app.campaign.PromoTemplateCampaign
import app.promo.PromoTemplate

/** Promotes another of the maker's apps, found by its url. */
data class CrossPromoCampaign(
    override val data: CampaignData,
    override val promoTemplate: PromoTemplate,
    override val loadTimeoutSeconds: Int?,
    val interstitialAdPrecacheStep: Int?,
    val url: String
) : PromoTemplateCampaign(), LoadTimeoutCampaign
