/*
 * Builds the notice from the mapped notification config; as the dialog can't be cancelled, its one
 * button is the way to close it.
 */
package com.dradario.custompromos.promos.promo.types

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.dradario.custompromos.promo.model.mapper.NotificationMapper
import com.dradario.custompromos.promos.promo.dialog.PromoDialog
import com.dradario.custompromos.promos.promo.factory.PromoActionFactory
import lib.core.promos.engine.config.types.NotificationConfig

/**
 * A notice: title, text and one button, which runs the campaign's action (closing) and counts as
 * accepting it.
 */
class NotificationPromo(
    mapper: NotificationMapper,
    campaignsType: String
) : PromoDialog<NotificationConfig>(mapper.map(), campaignsType) {

    /**
     * The button runs the action made for this campaign and hands it closeDialogWithClickAction,
     * so the dialog closes with a click once the action calls that.
     */
    override fun buildDialog(activity: Activity): AlertDialog.Builder =
        AlertDialog.Builder(activity)
            .setTitle(config.title)
            .setMessage(config.message)
            .setCancelable(false)
            .setPositiveButton(config.closeButtonText) { _, _ ->
                PromoActionFactory.create(action).perform(activity) { closeDialogWithClickAction() }
            }
}
