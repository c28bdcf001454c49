/*
 * String preference delegate whose default is fixed here rather than passed by callers.
 */
package app.prefs.delegate;

public final class StringPreferenceDelegate extends PreferenceDelegate<String> {
    public StringPreferenceDelegate(PreferencesEditor preferencesEditor, String key, boolean commit) {
        super(preferencesEditor, key, "", commit);
    }
}
