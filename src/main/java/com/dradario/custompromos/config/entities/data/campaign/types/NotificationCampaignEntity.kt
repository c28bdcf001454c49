/*
 * Decodes a "notification" campaign, which adds no fields of its own to the promo template
 * campaign entity.
 */
package com.dradario.custompromos.config.entities.data.campaign.types

import com.dradario.custompromos.config.entities.data.campaign.CampaignEntity
import com.dradario.custompromos.config.entities.data.campaign.CampaignTypeEntity
import com.dradario.custompromos.config.entities.data.campaign.PromoTemplateCampaignEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("notification")
class NotificationCampaignEntity(

) : PromoTemplateCampaignEntity() {
    /**
     * Constant NOTIFICATION, matching the "notification" discriminator.
     */
    override val type: CampaignTypeEntity
        get() = CampaignTypeEntity.NOTIFICATION
}
