// Stand-in: the maker's promo engine (lib.core.promos.engine), which can't be had: the config of a store review request promo.
package lib.core.promos.engine.config.types;

import java.util.Map;

import lib.core.promos.engine.config.PromoConfig;
import lib.core.promos.engine.config.PromoRules;

/** Nothing beyond the common config. */
public final class RateRequestConfig extends PromoConfig {

    public RateRequestConfig(String promoId, Map<String, String> analyticsParams, PromoRules rules) {
        super(promoId, analyticsParams, rules);
    }
}
