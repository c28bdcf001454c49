// Stand-in: the maker's promo library (lib.common.promo), which can't be had: the settings the promo config helper is built with.
package lib.common.promo.setup;

import android.content.Context;

import app.events.analytics.AnalyticsSender;
import app.modules.core.identity.AppIdProvider;
import com.dradario.promo.crosspromo.CrossPromo;

import kotlin.jvm.internal.DefaultConstructorMarker;

import lib.common.promo.billing.BillingController;
import lib.common.promo.model.settings.LogLevel;
import lib.common.promo.model.settings.Orientation;

/**
 * Where the config comes from (the url, and the asset read when the url fails), and the services
 * the promos use: analytics, billing, cross-promo and the player's id.
 */
public final class PromoConfig {
    private final Context context;
    private final String configUrl;
    private final String defaultConfigPath;
    private final AnalyticsSender analyticsSender;
    private final BillingController billingController;
    private final CrossPromo crossPromo;
    private final AppIdProvider idProvider;

    /**
     * The form with a mask of the arguments left at their defaults. PromoManager leaves arguments
     * 5, 6, 10, 11 and 13 to 16 at theirs (mask 126048) and passes true at 7; the stand-in has no
     * use for these, nor for the log level and orientation.
     */
    public PromoConfig(Context context, String configUrl, AnalyticsSender analyticsSender,
                       BillingController billingController, CrossPromo crossPromo, Object arg5,
                       Object arg6, boolean arg7, String defaultConfigPath, LogLevel logLevel,
                       int arg10, Object arg11, Orientation orientation, Object arg13, long arg14,
                       Object arg15, Object arg16, AppIdProvider idProvider, int mask,
                       DefaultConstructorMarker marker) {
        this.context = context;
        this.configUrl = configUrl;
        this.defaultConfigPath = defaultConfigPath;
        this.analyticsSender = analyticsSender;
        this.billingController = billingController;
        this.crossPromo = crossPromo;
        this.idProvider = idProvider;
    }

    public Context getContext() {
        return context;
    }

    public String getConfigUrl() {
        return configUrl;
    }

    /** A path in the application's assets. */
    public String getDefaultConfigPath() {
        return defaultConfigPath;
    }

    public AnalyticsSender getAnalyticsSender() {
        return analyticsSender;
    }

    public BillingController getBillingController() {
        return billingController;
    }

    public CrossPromo getCrossPromo() {
        return crossPromo;
    }

    public AppIdProvider getIdProvider() {
        return idProvider;
    }
}
