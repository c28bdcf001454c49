/*
 * Decodes a "rate_request_native" campaign: only the shared campaign fields, with no promo
 * template and nothing of its own.
 */
package com.dradario.custompromos.config.entities.data.campaign.types

import com.dradario.custompromos.config.entities.data.campaign.CampaignEntity
import com.dradario.custompromos.config.entities.data.campaign.CampaignTypeEntity
import com.dradario.custompromos.config.entities.data.campaign.PromoTemplateCampaignEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("rate_request_native")
class RateRequestNativeCampaignEntity(

) : CampaignEntity() {
    /**
     * Constant RATE_REQUEST_NATIVE, tied to the class's discriminator.
     */
    override val type: CampaignTypeEntity
        get() = CampaignTypeEntity.RATE_REQUEST_NATIVE
}
