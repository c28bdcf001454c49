// Stand-in: the maker's promo engine (lib.core.promos.engine, also spelled lib.core.promo.engine in the code), which can't be had: the app's promo flow steps (also spelled f.core.events.custom.promo.handlers.PromoHandlerCollection).
package lib.core.promos.engine.flow;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lib.core.promos.engine.flow.step.PromoFlowStep;

public final class PromoHandlerCollection {
    private final List<PromoFlowStep> handlers = new CopyOnWriteArrayList<>();

    public void addHandler(PromoFlowStep handler) {
        handlers.add(handler);
    }

    /** The first step added with this promo id, or null. */
    public PromoFlowStep find(String promoId) {
        for (PromoFlowStep handler : handlers) {
            if (handler.getPromoId().equals(promoId)) {
                return handler;
            }
        }
        return null;
    }
}
