package com.dradario.custompromos.promos.promo.action.crosspromo;

import android.app.Activity;

import com.dradario.custompromos.promos.promo.action.PromoAction;
import com.dradario.promo.crosspromo.CrossPromoApp;
import com.dradario.promo.crosspromo.CrossPromoLink;
import com.dradario.promo.crosspromo.CrossPromoOpener;

import com.dradario.custompromos.logger.CustomPromosLogger;
import app.core.promos.util.UrlUtils;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Behaviour strategy to allow clients to use their own custom logic
 * instead of regular url opening to open other apps.
 */
public final class CustomCrossPromoAction implements PromoAction {
    private final CustomPromosLogger logger;
    private final CrossPromoOpener crossPromoOpener;
    private final String promotedAppUrl;
    private final CrossPromoLink urlSource;

    /**
     * Constructor.
     *
     * @param logger a logger for auxiliary information
     * @param customCrossPromoOpener an opener used to open the promoted app
     * @param promotedAppUrl an url of the promoted app
     */
    public CustomCrossPromoAction(CustomPromosLogger logger, CrossPromoOpener customCrossPromoOpener, String promotedAppUrl) {
        this.logger = logger;
        this.crossPromoOpener = customCrossPromoOpener;
        this.promotedAppUrl = promotedAppUrl;
        // Built once from the same url that the fallback path opens.
        this.urlSource = new CrossPromoLink.Url(promotedAppUrl);
    }

    private final void logMessage(String ms) {
        logger.log("CustomCrossPromoActionStrategy", ms);
    }

    private final boolean tryOpenPromotedApp(CrossPromoOpener opener, String sourceAppPackage, CrossPromoLink source) {
        CrossPromoApp sourceApp = CrossPromoApp.Companion.fromPackageName(sourceAppPackage);
        CrossPromoApp destApp = null;
        // Known apps are scanned in order and the first whose package matches the url wins.
        Iterator<CrossPromoApp> it = CrossPromoApp.Companion.getKnownApps().iterator();
        while (true) {
            if (it.hasNext()) {
                CrossPromoApp candidate = it.next();
                if (matchesPackage(source.getUrl(), candidate.getPackageName())) {
                    destApp = candidate;
                    break;
                }
            } else {
                break;
            }
        }
        CrossPromoApp promotedApp = destApp;
        // The current app is never promoted to itself
        if (promotedApp == null || sourceAppPackage.equals(promotedApp.getPackageName())) {
            promotedApp = null;
        }
        // On false the caller falls back to plain url opening, so the promo is never left without
        // an action.
        if (promotedApp != null) {
            opener.open(sourceApp, promotedApp, source);
            return true;
        } else {
            logMessage("Can't find promoted app for url: " + source.getUrl() + ". Current app package: " + sourceAppPackage);
            return false;
        }
    }

    // True when the package name occurs in the url and is not followed by a further package segment
    private final boolean matchesPackage(String fullName, String packageName) {
        int index = StringsKt.indexOf(fullName, packageName, 0, true);
        Character charAt = StringsKt.getOrNull(fullName, packageName.length() + index);
        return (index == -1 || (charAt != null && charAt.equals('.'))) ? false : true;
    }

    @Override
    public void perform(Activity activity, Function0<Unit> closePromo) {
        CrossPromoOpener opener = crossPromoOpener;
        String packageName = activity.getPackageName();
        // The url is opened directly only when no custom opening happened.
        if (!tryOpenPromotedApp(opener, packageName, urlSource)) {
            logMessage("Can't open cross promo with custom opener. Falling back to regular url opening.");
            UrlUtils.openUrl(activity, promotedAppUrl);
        }
        // The promo is closed after either path.
        closePromo.invoke();
    }
}
