/*
 * Builds the alert dialog's config from the campaign's id, analytics params and rules, plus the
 * system alert creative's title, body, action button and close button texts.
 */
package com.dradario.custompromos.promo.model.mapper

import app.core.promos.config.model.dialog.AlertDialogConfig
import app.creative.types.SystemAlertCreative

/** The alert dialog's texts, from a system alert creative. */
class SystemAlertMapper(
    private val dependencies: CampaignMapperDependencies,
    private val creative: SystemAlertCreative
) : ConfigMapper<AlertDialogConfig> {

    override fun map() = AlertDialogConfig(
        dependencies.promoId,
        dependencies.analyticsParams,
        dependencies.rules,
        creative.titleText,
        creative.bodyText,
        creative.actionButtonText,
        creative.closeButtonText
    )
}
