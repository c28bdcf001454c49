/*
 * Decodes a "system_alert" creative: title, body, action button and close button texts, each an
 * empty string when absent from the config.
 */
package com.dradario.custompromos.config.entities.data.creative.types

import com.dradario.custompromos.config.entities.data.creative.CreativeEntity
import com.dradario.custompromos.config.entities.data.creative.CreativeTypeEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("system_alert")
class SystemAlertCreativeEntity(
    @SerialName("title_text")
    val titleText: String = "",
    @SerialName("body_text")
    val bodyText: String = "",
    @SerialName("action_button_text")
    val actionButtonText: String = "",
    @SerialName("close_button_text")
    val closeButtonText: String = ""
) : CreativeEntity() {
    /**
     * Constant SYSTEM_ALERT, given by the class that the "system_alert" discriminator selects.
     */
    override val type: CreativeTypeEntity
        get() = CreativeTypeEntity.SYSTEM_ALERT
}
