package app.audio;

import kotlin.z;

/**
 * Key-based store: every operation, including flush, load, save and reset, is addressed by a
 * single string key.
 */
public interface Preferences2 {
    void flush(String name);

    float getFloat(String key);

    float getFloatValue(String key);

    void getOrPut(String key, kotlin.i0.c.a<z> callback);

    void load(String key);

    void remove(String key);

    void reset(String key);

    void save(String key);

    boolean contains(String key);

    void dispose();

    void putBoolean(String key, boolean value);

    void putDouble(String key, double value);

    void putFloat(String key, float value);
}
