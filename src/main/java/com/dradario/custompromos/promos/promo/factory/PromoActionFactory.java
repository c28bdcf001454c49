package com.dradario.custompromos.promos.promo.factory;

import com.dradario.custompromos.promos.promo.action.CloseOnlyAction;
import com.dradario.custompromos.promos.promo.action.PromoAction;
import com.dradario.custompromos.promos.promo.registry.PromoRegistry;

/**
 * Gives the action a promo runs when accepted: the one its campaign registered, or closing only.
 */
public final class PromoActionFactory {
    private PromoActionFactory() {
    }

    public static PromoAction create(String campaignId) {
        PromoAction action = PromoRegistry.INSTANCE.get(campaignId);
        return action != null ? action : new CloseOnlyAction();
    }
}
