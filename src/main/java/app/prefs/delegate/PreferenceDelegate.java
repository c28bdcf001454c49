/*
 * Variant of BasePreferenceDelegate that reads through PrefsValues.optPref instead of getPref and
 * writes as the base does.
 */
package app.prefs.delegate;

import kotlin.reflect.KProperty;

public class PreferenceDelegate<T> extends BasePreferenceDelegate<T> {
    private final PreferencesEditor preferences;
    private final String key;
    private final T defaultValue;

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        return (T) PrefsValues.optPref(preferences, key, defaultValue);
    }

    public PreferenceDelegate(PreferencesEditor preferencesEditor, String key, T defaultValue, boolean commit) {
        // Mask 16 drops the converter to null, and commit is kept since bit 8 is clear. The base
        // fields are private, which is why they are copied below.
        super(preferencesEditor, key, defaultValue, commit, null, 16, null);
        preferences = preferencesEditor;
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
