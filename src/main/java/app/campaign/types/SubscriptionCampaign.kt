package app.campaign.types

import app.campaign.CampaignData
import app.campaign.LoadTimeoutCampaign
import app.campaign.PromoTemplateCampaign
import app.promo.PromoTemplate

/** Offers a subscription. */
data class SubscriptionCampaign(
    override val data: CampaignData,
    override val promoTemplate: PromoTemplate,
    override val loadTimeoutSeconds: Int?,
    val interstitialAdPrecacheStep: Int?
) : PromoTemplateCampaign(), LoadTimeoutCampaign
