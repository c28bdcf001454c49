package app.creative.types

import app.creative.Creative
import app.creative.CreativeData

/** A full-screen image. */
data class BannerCreative(
    override val data: CreativeData,
    val bannerImageUrl: String
) : Creative()
