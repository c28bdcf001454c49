// Stand-in: the maker's promo engine (lib.core.promos.engine, also spelled lib.core.promo.engine in the code), which can't be had: what a promo shows with, and the rules it shows by (also spelled lib.core.promo.engine.config.model.PromoConfig and app.core.events.promos.config.PromoConfig).
package lib.core.promos.engine.config;

import java.util.Map;

/**
 * The config of one promo: its id (the campaign's), the params its analytics events carry, the
 * rules that decide when it shows, and the placement it was last shown at.
 */
public abstract class PromoConfig {
    private final String promoId;
    private final Map<String, String> analyticsParams;
    private final PromoRules rules;
    private volatile String placement;

    protected PromoConfig(String promoId, Map<String, String> analyticsParams, PromoRules rules) {
        this.promoId = promoId;
        this.analyticsParams = analyticsParams;
        this.rules = rules;
        this.placement = promoId;
    }

    public final String getPromoId() {
        return promoId;
    }

    public final Map<String, String> getAnalyticsParams() {
        return analyticsParams;
    }

    public final PromoRules getRules() {
        return rules;
    }

    /** The slug of the placement the promo was last shown at (its id before it first shows). */
    public final String getPlacement() {
        return placement;
    }

    public final void setPlacement(String placement) {
        this.placement = placement;
    }
}
