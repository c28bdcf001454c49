/*
 * Kotlin property delegate that binds one preference key to a property. getValue reads through
 * PrefsValues.getPref with the stored default. setValue writes through PrefsValues.setPref,
 * passing the commit flag and the optional converter unchanged. All state is fixed at
 * construction.
 */
package app.prefs.delegate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;

public class BasePreferenceDelegate<T> {
    private final PreferencesEditor preferences;
    private final String key;
    private final T defaultValue;
    private final boolean commit;
    private final Function1<T, T> converter;

    /**
     * Not final, so subclasses can change the read path, while setValue stays final.
     */
    public T getValue(Object thisRef, KProperty<?> property) {
        return (T) PrefsValues.getPref(preferences, key, defaultValue);
    }

    public final void setValue(Object thisRef, KProperty<?> property, T value) {
        PrefsValues.setPref(preferences, key, value, commit, (Function1) converter);
    }

    public BasePreferenceDelegate(PreferencesEditor preferencesEditor, String key, T defaultValue, boolean commit, Function1<? super T, ? extends T> converter) {
        preferences = preferencesEditor;
        this.key = key;
        this.defaultValue = defaultValue;
        this.commit = commit;
        this.converter = (Function1<T, T>) converter;
    }

    // Bit 8 of the mask defaults commit to false, bit 16 defaults converter to null
    public BasePreferenceDelegate(PreferencesEditor preferencesEditor, String key, Object defaultValue, boolean commit, Function1 converter, int mask, DefaultConstructorMarker marker) {
        // For example, mask 0x18 yields commit false and a null converter whatever was passed,
        // while mask 0 forwards the given arguments.
        this(preferencesEditor, key, (T) defaultValue, (mask & 8) != 0 ? false : commit, (mask & 0x10) != 0 ? null : converter);
    }
}
