/*
 * Decodes a "custom" campaign, which has no promo template; it carries a custom_type string and a
 * custom_params string map that may be null.
 */
package com.dradario.custompromos.config.entities.data.campaign.types

import com.dradario.custompromos.config.entities.data.campaign.CampaignEntity
import com.dradario.custompromos.config.entities.data.campaign.CampaignTypeEntity
import com.dradario.custompromos.config.entities.data.campaign.PromoTemplateCampaignEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("custom")
class CustomCampaignEntity(
    @SerialName("custom_type")
    val customType: String = "",
    @SerialName("custom_params")
    val customParams: Map<String, String>? = null
) : CampaignEntity() {
    /**
     * Constant CUSTOM, tied to the "custom" discriminator.
     */
    override val type: CampaignTypeEntity
        get() = CampaignTypeEntity.CUSTOM
}
