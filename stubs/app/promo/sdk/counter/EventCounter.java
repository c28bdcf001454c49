// Stand-in: the maker's promo SDK (app.promo.sdk), which can't be had: counts occurrences by key, kept in the promo storage.
package app.promo.sdk.counter;

import app.promo.sdk.storage.PromoStorage;

public final class EventCounter {
    private static final String PREFIX = "event_count_";

    private final PromoStorage storage;

    public EventCounter(PromoStorage storage) {
        this.storage = storage;
    }

    /** Counts one more occurrence; gives the count with it (1 for the first). */
    public synchronized int increment(String key) {
        int count = storage.getInt(PREFIX + key, 0) + 1;
        storage.putInt(PREFIX + key, count);
        return count;
    }

    public int get(String key) {
        return storage.getInt(PREFIX + key, 0);
    }
}
