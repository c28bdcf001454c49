package com.dradario.custompromos.promos.promo.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.dradario.custompromos.promos.promo.PromoAction;
import com.dradario.custompromos.promos.promo.types.PromoBase;

import lib.core.promos.engine.PromoHost;
import lib.core.promos.engine.PromoListener;
import lib.core.promos.engine.config.PromoConfig;

/**
 * A promo shown as a dialog over the resumed activity. Showing counts an impression; the dialog
 * closes through closeDialogWithClickAction (a click) or closeDialogWithCancelAction (a cancel).
 */
public abstract class PromoDialog<C extends PromoConfig> extends PromoBase<C> {
    private final C config;
    private AlertDialog dialog;
    private PromoListener listener;

    public PromoDialog(C config, String relatedCampaignId) {
        super(relatedCampaignId);
        this.config = config;
    }

    @Override
    public C getConfig() {
        return config;
    }

    /**
     * The key of the action the promo runs when accepted: its campaign's id, under which the
     * campaign registered it.
     */
    public String getAction() {
        return getCampaignsType();
    }

    /**
     * Builds corresponding dialog that will be demonstrated.
     * @param activity current activity.
     */
    public abstract AlertDialog.Builder buildDialog(Activity activity);

    @Override
    public void show(PromoHost host, PromoListener listener) {
        this.listener = listener;
        dialog = buildDialog(host.getActivity()).create();
        dialog.show();
        listener.onAction(PromoAction.PROMO_IMPRESSION);
    }

    protected final void closeDialogWithClickAction() {
        close(PromoAction.PROMO_CLICKED);
    }

    protected final void closeDialogWithCancelAction() {
        close(PromoAction.PROMO_CANCELED);
    }

    // Reports once: a second close of the same showing does nothing.
    private void close(PromoAction action) {
        AlertDialog shown = dialog;
        dialog = null;
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
        PromoListener l = listener;
        listener = null;
        if (l != null) {
            l.onAction(action);
            l.onClosed();
        }
    }
}
