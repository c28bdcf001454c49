// Stand-in: the maker's promo engine (lib.core.promos.engine, also spelled lib.core.promo.engine in the code), which can't be had: the listeners of promos shown in their own activity, by promo id, for the activity to report to.
package lib.core.promos.engine;

import java.util.concurrent.ConcurrentHashMap;

public final class PromoListeners {
    private final ConcurrentHashMap<String, PromoListener> listeners = new ConcurrentHashMap<>();

    public void register(String promoId, PromoListener listener) {
        listeners.put(promoId, listener);
    }

    public PromoListener get(String promoId) {
        return promoId == null ? null : listeners.get(promoId);
    }

    public void remove(String promoId, PromoListener listener) {
        listeners.remove(promoId, listener);
    }
}
