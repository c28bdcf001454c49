/*
 * Decodes a "rate_request_custom" campaign: the promo template fields plus the "rate_url" string,
 * empty when the config omits it.
 */
package com.dradario.custompromos.config.entities.data.campaign.types

import com.dradario.custompromos.config.entities.data.campaign.CampaignEntity
import com.dradario.custompromos.config.entities.data.campaign.CampaignTypeEntity
import com.dradario.custompromos.config.entities.data.campaign.PromoTemplateCampaignEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("rate_request_custom")
class RateRequestCustomCampaignEntity(
    @SerialName("rate_url")
    val rateUrl: String = ""
) : PromoTemplateCampaignEntity() {
    /**
     * Constant RATE_REQUEST_CUSTOM, set by the class, not by the config.
     */
    override val type: CampaignTypeEntity
        get() = CampaignTypeEntity.RATE_REQUEST_CUSTOM
}
