package com.dradario.custompromos.config.entities.data.creative

import kotlinx.serialization.Serializable

/**
 * A creative of a promo template. Its "type" names the subclass (the class discriminator), so each
 * subclass gives its type itself.
 */
@Serializable
abstract class CreativeEntity {
    val id: String = ""
    val name: String = ""
    val slug: String = ""
    val language: String? = null

    abstract val type: CreativeTypeEntity
}
