// Stand-in: the maker's promo engine (lib.core.promos.engine, also spelled lib.core.promo.engine in the code), which can't be had: when a promo may show.
package lib.core.promos.engine.config;

import com.dradario.custompromos.promos.promo.PromoAction;

import java.util.Map;

public interface PromoRules {
    /**
     * Counts the event for the promo's placements that it reaches; gives the slug of the placement
     * it shows the promo at, or null.
     */
    String onEvent(String eventName, Map<String, String> params);

    /** Whether the promo may show now: its campaign runs, is for this user, and is within limits. */
    boolean canShow(boolean subscribed);

    /** Counts an impression, a click or a cancel of the promo. */
    void onAction(PromoAction action);
}
