package app.creative.types

import app.creative.Creative
import app.creative.CreativeData

/** An alert dialog: title, body, an action button and a close button. */
data class SystemAlertCreative(
    override val data: CreativeData,
    val titleText: String,
    val bodyText: String,
    val actionButtonText: String,
    val closeButtonText: String
) : Creative()
