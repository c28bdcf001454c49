package com.dradario.custompromos.promos.activities;

import android.app.Activity;

import app.promo.sdk.dependencies.campaign.CampaignDependencies;

import com.dradario.custompromos.promos.promo.PromoAction;

import lib.core.promos.engine.PromoListener;

/**
 * A promo shown in its own activity (the intent's PROMO_ID_EXTRA names it). The campaign module
 * attaches its dependencies once the activity is created; through them the page reports a click
 * and, when it finishes, its closing (a cancel, unless it was clicked).
 */
public abstract class PromoActivity extends Activity {
    public static final String PROMO_ID_EXTRA = PromoActivity.class.getName() + ".PromoId";

    private CampaignDependencies dependencies;
    private boolean clicked;

    public void attachDependencies(CampaignDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /** Counts the promo's click, once. */
    protected final void reportClick() {
        PromoListener listener = listener();
        if (!clicked && listener != null) {
            clicked = true;
            listener.onAction(PromoAction.PROMO_CLICKED);
        }
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            PromoListener listener = listener();
            if (listener != null) {
                if (!clicked) {
                    listener.onAction(PromoAction.PROMO_CANCELED);
                }
                listener.onClosed();
                dependencies.getListeners().remove(getIntent().getStringExtra(PROMO_ID_EXTRA), listener);
            }
        }
        super.onDestroy();
    }

    private PromoListener listener() {
        CampaignDependencies d = dependencies;
        return d == null ? null : d.getListeners().get(getIntent().getStringExtra(PROMO_ID_EXTRA));
    }
}
