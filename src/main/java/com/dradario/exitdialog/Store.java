package com.dradario.exitdialog;

import java.util.Locale;

/**
 * Store link formats; getAppUrl fills the target package and a referrer built from the current
 * app's utm tag.
 */
public enum Store {
    GOOGLE_PLAY(
            "https://play.google.com/store/apps/dev?id=DEVELOPER_ID",
            "https://play.google.com/store/apps/details?id=%1$s&referrer=utm_source%2$s"
    );

    private final String developerUrl;
    private final String appUrlScheme;

    Store(String developerUrl, String appUrlScheme) {
        this.developerUrl = developerUrl;
        this.appUrlScheme = appUrlScheme;
    }

    public final String getDeveloperUrl() {
        return developerUrl;
    }


    public final String getAppUrl(ExitApp currentApp, ExitApp targetApp) {
        Locale locale = Locale.ENGLISH;
        // "%3D" is the encoded '=' and is a format argument, so it is not parsed. Example: TUNER
        // from REAL_GUITAR gives
        // "...id=com.dradario.guitar.tuner&referrer=utm_source%3Dguitar_popups".
        String format = String.format(locale, appUrlScheme, new Object[]{targetApp.getPkgName(), "%3D" + (currentApp != null ? currentApp.getUtm() : null) + "_popups"});
        return format;
    }

}
