/*
 * The kind of creative in CreativeData.type, mirroring CreativeTypeEntity's values.
 */
package app.creative

enum class CreativeType {
    SYSTEM_ALERT,
    NOTIFICATION_ALERT,
    IMAGE_BANNER,
    INAPP_HTML
}
