package app.campaign.types

import app.campaign.CampaignData
import app.campaign.PromoTemplateCampaign
import app.promo.PromoTemplate

/** Asks for a rating through its own promo, leading to rateUrl. */
data class RateRequestCustomCampaign(
    override val data: CampaignData,
    override val promoTemplate: PromoTemplate,
    val remindInDays: Int,
    val snoozeDays: Int,
    val rateUrl: String
) : PromoTemplateCampaign()
