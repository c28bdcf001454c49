package com.dradario.custompromos.config.entities.data.campaign

import com.dradario.custompromos.config.entities.data.promotemplate.PromoTemplateLinkEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A campaign shown through a promo template of the config's "promo-templates". */
@Serializable
abstract class PromoTemplateCampaignEntity : CampaignEntity() {
    @SerialName("promo_template")
    val promoTemplateLink: PromoTemplateLinkEntity = PromoTemplateLinkEntity("")
}
