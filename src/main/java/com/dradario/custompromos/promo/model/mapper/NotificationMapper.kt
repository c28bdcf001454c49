/*
 * Builds a notification promo's config from the campaign's id, analytics params and show rules,
 * plus the notification creative's title, body and close button texts.
 */
package com.dradario.custompromos.promo.model.mapper

import app.creative.types.NotificationCreative
import lib.core.promos.engine.config.types.NotificationConfig

/** The notice's texts, from a notification creative. */
class NotificationMapper(
    private val dependencies: CampaignMapperDependencies,
    private val creative: NotificationCreative
) : ConfigMapper<NotificationConfig> {

    override fun map() = NotificationConfig(
        dependencies.promoId,
        dependencies.analyticsParams,
        dependencies.rules,
        creative.titleText,
        creative.bodyText,
        creative.closeButtonText
    )
}
