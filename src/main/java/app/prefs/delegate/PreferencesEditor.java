/*
 * Typed preference store API. Strings, floats, ints, longs and booleans each get a nullable
 * getter, a getter with a default and a put that takes a commit flag. String sets have only a
 * defaulted getter and a put.
 */
package app.prefs.delegate;

import java.util.Set;

public interface PreferencesEditor {
    String getStringOrNull(String key);

    String getString(String key, String defaultValue);

    void putString(String key, String value, boolean commit);

    Float getFloatOrNull(String key);

    float getFloat(String key, float defaultValue);

    void putFloat(String key, Float value, boolean commit);

    Integer getIntOrNull(String key);

    int getInt(String key, int defaultValue);

    void putInt(String key, Integer value, boolean commit);

    Long getLongOrNull(String key);

    long getLong(String key, long defaultValue);

    void putLong(String key, Long value, boolean commit);

    Boolean getBooleanOrNull(String key);

    boolean getBoolean(String key, boolean defaultValue);

    void putBoolean(String key, Boolean value, boolean commit);

    Set<String> getStringSet(String key, Set<String> defaultValue);

    void putStringSet(String key, Set<String> value, boolean commit);
}
