/*
 * Decodes an "external" campaign: the promo template fields, an optional load timeout and
 * pre-cache step, and the outside url, empty when absent.
 */
package com.dradario.custompromos.config.entities.data.campaign.types

import com.dradario.custompromos.config.entities.data.campaign.CampaignEntity
import com.dradario.custompromos.config.entities.data.campaign.CampaignTypeEntity
import com.dradario.custompromos.config.entities.data.campaign.PromoTemplateCampaignEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("external")
class ExternalCampaignEntity(
    @SerialName("load_timeout_seconds")
    val loadTimeoutSeconds: Int? = null,
    @SerialName("pre_cache_step")
    val preCacheStep: Int? = null,
    val url: String = ""
) : PromoTemplateCampaignEntity() {
    /**
     * Fixed by the class, so it always agrees with the "external" discriminator.
     */
    override val type: CampaignTypeEntity
        get() = CampaignTypeEntity.EXTERNAL
}
