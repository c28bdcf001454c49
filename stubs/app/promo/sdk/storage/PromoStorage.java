// Stand-in: the maker's promo SDK (app.promo.sdk), which can't be had: what the promos keep between runs (counts, times), in the app's SharedPreferences.
package app.promo.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class PromoStorage {
    public static final String PREFERENCES = "custom_promos";

    private final SharedPreferences preferences;

    public PromoStorage(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
