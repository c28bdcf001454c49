package app.creative.types

import app.creative.Creative
import app.creative.CreativeData

/** A web page. */
data class HtmlCreative(
    override val data: CreativeData,
    val htmlUrl: String
) : Creative()
