package com.dradario.custompromos.promos.promo.action;

import android.app.Activity;

import app.core.promos.util.UrlUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens the corresponding url in a browser and closes a promo dialog.
 */
public final class OpenUrlAction implements PromoAction {
    private final String url;

    public OpenUrlAction(String url) {
        this.url = url;
    }

    @Override
    public void perform(Activity activity, Function0<Unit> closePromo) {
        // The url is opened before the promo is closed; the callback runs once per perform.
        UrlUtils.openUrl(activity, url);
        closePromo.invoke();
    }
}
