// Stand-in: the maker's promo engine (lib.core.promos.engine), which can't be had: the config of a promo flow step's promo (a custom campaign).
package lib.core.promos.engine.config.types;

import java.util.Map;

import lib.core.promos.engine.config.PromoConfig;
import lib.core.promos.engine.config.PromoRules;

/** The custom campaign's type (the step's promo id) and params. */
public final class PromoFlowConfig extends PromoConfig {
    private final String customType;
    private final Map<String, String> customParams;

    public PromoFlowConfig(String promoId, Map<String, String> analyticsParams, PromoRules rules, String customType, Map<String, String> customParams) {
        super(promoId, analyticsParams, rules);
        this.customType = customType;
        this.customParams = customParams;
    }

    public String getCustomType() {
        return customType;
    }

    public Map<String, String> getCustomParams() {
        return customParams;
    }
}
