package app.settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;

import app.settings.entry.CacheEntry;
import app.texture.DebugLog;
import app.texture.Strings;

/**
 * Wrapper for libgdx {@link com.badlogic.gdx.Preferences} that keeps registered entries and
 * <p>
 * allows generic put of values.
 */
public class PrefsCache {

    /**
     * Interface to listen changes of value
     */
    public interface ChangeListener {
        <T> void onValueChanged(String key, T oldValue, T newValue);
    }

    /**
     * volatile so the double-checked getInstance never hands out a half-built cache.
     */
    private static volatile PrefsCache instance = null;

    private Preferences preferences;
    private ChangeListener listener;

    private final Array<CacheEntry> entries;

    private PrefsCache(String name) {
        // getInstance always passes null, so its preferences file is named after the application
        // listener's toString.
        if (Strings.isNullOrEmpty(name)) name = Gdx.app.getApplicationListener().toString();
        preferences = Gdx.app.getPreferences(name);
        entries = new Array<>(4);
    }

    public static PrefsCache getInstance() {
        PrefsCache inst = instance;
        if (inst == null) {
            synchronized (PrefsCache.class) {
                inst = instance;
                if (inst == null) {
                    // Created once under the class lock; later calls return the same cache.
                    instance = inst = new PrefsCache(null);
                }
            }
        }
        return inst;
    }

    /**
     * Case-insensitive linear scan; a null key throws NullPointerException.
     */
    public CacheEntry findEntry(String key) {
        final Array<CacheEntry> entries = this.entries;
        for (int i = 0; i < entries.size; i++) {
            final CacheEntry entry = entries.get(i);
            if (key.equalsIgnoreCase(entry.key)) return entry;
        }
        return null;
    }

    /**
     * Every registered entry's value is written again before the flush, so it overwrites an
     * earlier put under the same key.
     */
    public void flush() {
        final Array<CacheEntry> entries = this.entries;
        for (int i = 0; i < entries.size; i++) {
            register(entries.get(i));
        }
        preferences.flush();
    }

    /**
     * Returns integer value from preferences. If value is not set then default value is returned
     *
     * @param defValue Default value to be returned if no integer value was set to preferences
     */
    public int getInt(String key, int defValue) {
        return preferences.getInteger(key, defValue);
    }

    /**
     * Sets integer property
     *
     * @param key  Key of property
     * @param node Value of property
     */
    public PrefsCache putInt(String key, int node) {
        return put(key, node);
    }

    public PrefsCache register(CacheEntry entry) {
        // contains(entry, false) compares by equals rather than identity.
        if (!entries.contains(entry, false)) {
            entries.add(entry);
        }
        put(entry.getKey(), entry.getValue());

        return this;
    }

    /**
     * Only exact Boolean, Integer, Long, Float and String classes are stored; others are only
     * logged. A null value throws.
     */
    public <T> PrefsCache put(String key, T value) {
        // The listener runs before the write and also for types that end up unsupported.
        if (listener != null) listener.onValueChanged(key, findEntry(key), value);
        if (value.getClass().equals(Boolean.class))
            preferences.putBoolean(key, (Boolean) value);
        else if (value.getClass().equals(Integer.class))
            preferences.putInteger(key, (Integer) value);
        else if (value.getClass().equals(Long.class))
            preferences.putLong(key, (Long) value);
        else if (value.getClass().equals(Float.class))
            preferences.putFloat(key, (Float) value);
        else if (value.getClass().equals(String.class))
            preferences.putString(key, (String) value);
        else
            DebugLog.log("Unsupported type " + value.getClass());
        return this;
    }
}
