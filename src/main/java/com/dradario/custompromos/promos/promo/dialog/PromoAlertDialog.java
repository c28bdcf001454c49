/*
 * Builds a non-cancelable alert for a promo config: the positive button runs the promo action
 * chosen by PromoActionFactory and closes with a click result once that action calls back, while
 * the negative button closes with a cancel result without running any action.
 */
package com.dradario.custompromos.promos.promo.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.dradario.custompromos.promos.promo.factory.PromoActionFactory;

import app.core.promos.config.model.dialog.AlertDialogConfig;

import kotlin.Unit;

/**
 * Promo dialog shown as an alert with a positive and a negative button.
 */
public class PromoAlertDialog extends PromoDialog<AlertDialogConfig> {
    public PromoAlertDialog(AlertDialogConfig config, String relatedCampaignId) {
        super(config, relatedCampaignId);
    }

    /**
     * Builds corresponding dialog that will be demonstrated.
     * @param activity current activity.
     */
    @Override
    public AlertDialog.Builder buildDialog(final Activity activity) {
        // Back presses and outside taps cannot dismiss it, so every close goes through one of the
        // two buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(getConfig().getTitle())
                .setMessage(getConfig().getMessage())
                .setCancelable(false)
                .setPositiveButton(getConfig().getPositiveButtonText(), (dialog, which) -> PromoActionFactory.create(getAction()).perform(activity, () -> {
                    // Runs only when the action invokes its closing callback.
                    closeDialogWithClickAction();
                    return Unit.INSTANCE;
                }))
                .setNegativeButton(getConfig().getNegativeButtonText(), (dialog, which) -> closeDialogWithCancelAction());
        return builder;
    }
}
