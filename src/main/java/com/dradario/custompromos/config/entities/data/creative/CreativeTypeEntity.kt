package com.dradario.custompromos.config.entities.data.creative

/** Given by each creative entity's class, which the config's "type" selects. */
enum class CreativeTypeEntity {
    SYSTEM_ALERT,
    NOTIFICATION_ALERT,
    IMAGE_BANNER,
    INAPP_HTML
}
