// Stand-in: the maker's promo SDK (app.promo.sdk), which can't be had: the campaign module's dependencies, taken from the session's.
package app.promo.sdk.dependencies.campaign;

import app.promo.sdk.dependencies.CoreDependencies;
import app.promo.sdk.dependencies.ServiceDependencies;
import app.promo.sdk.session.SessionDependencies;
import app.promo.sdk.settings.PromoSettings;
import app.promo.sdk.storage.PromoStorage;

import lib.core.promos.engine.PromoListeners;

public final class CampaignDependenciesImpl implements CampaignDependencies {
    private final SessionDependencies session;
    private final CreativeLimits bannerLimits = new CreativeLimits();
    private final CreativeLimits htmlLimits = new CreativeLimits();

    public CampaignDependenciesImpl(SessionDependencies session) {
        this.session = session;
    }

    @Override
    public CoreDependencies getCore() {
        return session.getCore();
    }

    @Override
    public ServiceDependencies getServices() {
        return session.getServices();
    }

    @Override
    public PromoStorage getStorage() {
        return session.getStorage();
    }

    @Override
    public CreativeLimits getBannerLimits() {
        return bannerLimits;
    }

    @Override
    public CreativeLimits getHtmlLimits() {
        return htmlLimits;
    }

    @Override
    public PromoSettings getSettings() {
        return session.getSettings();
    }

    @Override
    public PromoListeners getListeners() {
        return session.getListeners();
    }
}
