/*
 * Decodes an "inapp_html" creative with the page's "html_url", empty when the config omits it.
 */
package com.dradario.custompromos.config.entities.data.creative.types

import com.dradario.custompromos.config.entities.data.creative.CreativeEntity
import com.dradario.custompromos.config.entities.data.creative.CreativeTypeEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("inapp_html")
class HtmlCreativeEntity(
    @SerialName("html_url")
    val htmlUrl: String = ""
) : CreativeEntity() {
    /**
     * Constant INAPP_HTML, fixed by the class, never decoded.
     */
    override val type: CreativeTypeEntity
        get() = CreativeTypeEntity.INAPP_HTML
}
