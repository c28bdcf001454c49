package com.dradario.custompromos.promos.promo.action;

import android.app.Activity;

import app.core.promos.util.UrlUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens the url, if there is one, and closes a promo dialog.
 */
public final class OptionalUrlAction implements PromoAction {
    private final String url;

    /**
     * Constructor.
     *
     * @param url an url that should be opened in the browser
     */
    public OptionalUrlAction(String url) {
        this.url = url;
    }

    @Override
    public void perform(Activity activity, Function0<Unit> closePromo) {
        // A null url skips opening; the promo is closed in every case.
        if (url != null) {
            UrlUtils.openUrl(activity, url);
        }
        closePromo.invoke();
    }
}
