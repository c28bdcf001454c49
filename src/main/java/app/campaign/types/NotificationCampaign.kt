package app.campaign.types

import app.campaign.CampaignData
import app.campaign.PromoTemplateCampaign
import app.promo.PromoTemplate

/** A notice with a close button. */
data class NotificationCampaign(
    override val data: CampaignData,
    override val promoTemplate: PromoTemplate,
    val remindInDays: Int,
    val snoozeDays: Int
) : PromoTemplateCampaign()
