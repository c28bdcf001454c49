package app.campaign.types

import app.campaign.CampaignData
import app.campaign.LoadTimeoutCampaign
import app.campaign.PromoTemplateCampaign
import app.promo.PromoTemplate

/** Leads to an outside url. */
data class ExternalCampaign(
    override val data: CampaignData,
    override val promoTemplate: PromoTemplate,
    override val loadTimeoutSeconds: Int?,
    val interstitialAdPrecacheStep: Int?,
    val url: String
) : PromoTemplateCampaign(), LoadTimeoutCampaign
