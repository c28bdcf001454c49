// Stand-in: the maker's promo SDK (app.promo.sdk), which can't be had: what the campaign module and its promos are given (also spelled com.dradario.custompromos.app.dependencies.CampaignDependencies).
package app.promo.sdk.dependencies.campaign;

import app.promo.sdk.dependencies.CoreDependencies;
import app.promo.sdk.dependencies.ServiceDependencies;
import app.promo.sdk.settings.PromoSettings;
import app.promo.sdk.storage.PromoStorage;

import lib.core.promos.engine.PromoListeners;

public interface CampaignDependencies {
    CoreDependencies getCore();

    ServiceDependencies getServices();

    PromoStorage getStorage();

    CreativeLimits getBannerLimits();

    CreativeLimits getHtmlLimits();

    PromoSettings getSettings();

    /** The listeners of promos shown in their own activity, for the activity to report to. */
    PromoListeners getListeners();
}
