// Stand-in: the maker's promo engine (lib.core.promos.engine), which can't be had: the config of a full-screen image promo (the in-app promo page).
package lib.core.promos.engine.config.types;

import java.util.Map;

import lib.core.promos.engine.config.PromoConfig;
import lib.core.promos.engine.config.PromoRules;

/** The image, where tapping it leads, and how long it may take to load. */
public final class BannerConfig extends PromoConfig {
    private final String imageUrl;
    private final String url;
    private final int loadTimeoutSeconds;

    public BannerConfig(String promoId, Map<String, String> analyticsParams, PromoRules rules, String imageUrl, String url, int loadTimeoutSeconds) {
        super(promoId, analyticsParams, rules);
        this.imageUrl = imageUrl;
        this.url = url;
        this.loadTimeoutSeconds = loadTimeoutSeconds;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getLoadTimeoutSeconds() {
        return loadTimeoutSeconds;
    }
}
