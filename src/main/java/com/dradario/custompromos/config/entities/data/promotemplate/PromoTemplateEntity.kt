package com.dradario.custompromos.config.entities.data.promotemplate

import com.dradario.custompromos.config.entities.data.creative.CreativeEntity
import kotlinx.serialization.Serializable

/**
 * A promo template of the config's "promo-templates" array, with its creatives. Its "type"
 * ("regular" or "notification") names the subclass.
 */
@Serializable
abstract class PromoTemplateEntity {
    val id: String = ""
    val name: String = ""
    val slug: String = ""
    val creatives: List<CreativeEntity> = emptyList()
}
