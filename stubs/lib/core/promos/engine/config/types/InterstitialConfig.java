// Stand-in: the maker's promo engine (lib.core.promos.engine), which can't be had: the config of an interstitial campaign's promo.
package lib.core.promos.engine.config.types;

import java.util.Map;

import lib.core.promos.engine.config.PromoConfig;
import lib.core.promos.engine.config.PromoRules;

/** How long the ad may take to load, and how many placement events ahead it is loaded. */
public final class InterstitialConfig extends PromoConfig {
    private final int loadTimeoutSeconds;
    private final int precacheStep;

    public InterstitialConfig(String promoId, Map<String, String> analyticsParams, PromoRules rules, int loadTimeoutSeconds, int precacheStep) {
        super(promoId, analyticsParams, rules);
        this.loadTimeoutSeconds = loadTimeoutSeconds;
        this.precacheStep = precacheStep;
    }

    public int getLoadTimeoutSeconds() {
        return loadTimeoutSeconds;
    }

    public int getPrecacheStep() {
        return precacheStep;
    }
}
