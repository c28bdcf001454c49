// Stand-in: the maker's promo engine (lib.core.promos.engine), which can't be had: the config of a web page promo.
package lib.core.promos.engine.config.types;

import java.util.Map;

import lib.core.promos.engine.config.PromoConfig;
import lib.core.promos.engine.config.PromoRules;

/** The page and how long it may take to load. */
public final class HtmlConfig extends PromoConfig {
    private final String htmlUrl;
    private final int loadTimeoutSeconds;

    public HtmlConfig(String promoId, Map<String, String> analyticsParams, PromoRules rules, String htmlUrl, int loadTimeoutSeconds) {
        super(promoId, analyticsParams, rules);
        this.htmlUrl = htmlUrl;
        this.loadTimeoutSeconds = loadTimeoutSeconds;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public int getLoadTimeoutSeconds() {
        return loadTimeoutSeconds;
    }
}
