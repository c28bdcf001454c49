package app.creative.types

import app.creative.Creative
import app.creative.CreativeData

/** A notice: title, body and a close button. */
data class NotificationCreative(
    override val data: CreativeData,
    val titleText: String,
    val bodyText: String,
    val closeButtonText: String
) : Creative()
