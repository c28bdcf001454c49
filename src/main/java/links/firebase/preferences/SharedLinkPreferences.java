/*
 * Backs LinkPreferences with a private preferences file holding one long. A key never written
 * reads as 0, the "none" value, and writes go through apply(), so setExpiryTime returns before the
 * value reaches disk while reads on the same preferences see it at once.
 */
package links.firebase.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * LinkPreferences in the app's SharedPreferences, so the unlock and its end outlive a restart.
 */
public final class SharedLinkPreferences implements LinkPreferences {
    private static final String PREFERENCES = "dynamic_links";
    private static final String KEY_EXPIRY_TIME = "unlock_pro_expiry_time";

    private final SharedPreferences preferences;

    public SharedLinkPreferences(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public long getExpiryTime() {
        return preferences.getLong(KEY_EXPIRY_TIME, 0L);
    }

    @Override
    public void setExpiryTime(long expiryTime) {
        preferences.edit().putLong(KEY_EXPIRY_TIME, expiryTime).apply();
    }
}
