/*
 * Decodes an "image_banner" creative, adding the "banner_image_url" string, which is empty when
 * absent.
 */
package com.dradario.custompromos.config.entities.data.creative.types

import com.dradario.custompromos.config.entities.data.creative.CreativeEntity
import com.dradario.custompromos.config.entities.data.creative.CreativeTypeEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("image_banner")
class BannerCreativeEntity(
    @SerialName("banner_image_url")
    val bannerImageUrl: String = ""
) : CreativeEntity() {
    /**
     * Constant IMAGE_BANNER, matching the "image_banner" discriminator rather than read from the
     * config.
     */
    override val type: CreativeTypeEntity
        get() = CreativeTypeEntity.IMAGE_BANNER
}
