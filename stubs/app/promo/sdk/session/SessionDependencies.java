// Stand-in: the maker's promo SDK (app.promo.sdk), which can't be had: what the SDK session hands each module it builds.
package app.promo.sdk.session;

import app.promo.sdk.dependencies.CoreDependencies;
import app.promo.sdk.dependencies.ServiceDependencies;
import app.promo.sdk.settings.PromoSettings;
import app.promo.sdk.storage.PromoStorage;

import lib.core.promos.engine.PromoListeners;

public final class SessionDependencies {
    private final CoreDependencies core;
    private final ServiceDependencies services;
    private final PromoStorage storage;
    private final PromoSettings settings;
    private final PromoListeners listeners;

    public SessionDependencies(CoreDependencies core, ServiceDependencies services, PromoStorage storage, PromoSettings settings, PromoListeners listeners) {
        this.core = core;
        this.services = services;
        this.storage = storage;
        this.settings = settings;
        this.listeners = listeners;
    }

    public CoreDependencies getCore() {
        return core;
    }

    public ServiceDependencies getServices() {
        return services;
    }

    public PromoStorage getStorage() {
        return storage;
    }

    public PromoSettings getSettings() {
        return settings;
    }

    public PromoListeners getListeners() {
        return listeners;
    }
}
