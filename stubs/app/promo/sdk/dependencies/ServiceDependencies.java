// Stand-in: the maker's promo SDK (app.promo.sdk), which can't be had: the services the custom promos use: their logger, the cross-promo opener and the storage.
package app.promo.sdk.dependencies;

import app.promo.sdk.storage.PromoStorage;

import com.dradario.custompromos.logger.CustomPromosLogger;
import com.dradario.promo.crosspromo.CrossPromoOpener;

public final class ServiceDependencies {
    private final CustomPromosLogger logger;
    private final CrossPromoOpener crossPromo;
    private final PromoStorage storage;

    public ServiceDependencies(CustomPromosLogger logger, CrossPromoOpener crossPromo, PromoStorage storage) {
        this.logger = logger;
        this.crossPromo = crossPromo;
        this.storage = storage;
    }

    public CustomPromosLogger getLogger() {
        return logger;
    }

    public CrossPromoOpener getCrossPromo() {
        return crossPromo;
    }

    public PromoStorage getStorage() {
        return storage;
    }
}
