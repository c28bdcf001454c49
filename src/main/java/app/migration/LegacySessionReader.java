package app.migration;

import android.app.Application;
import android.preference.PreferenceManager;

/**
 * Reads the session number that earlier versions kept in the default preferences; 0 when none was
 * kept.
 */
public final class LegacySessionReader {
    private final Application application;

    public LegacySessionReader(Application application) {
        this.application = application;
    }

    public int readSessionNumber() {
        return PreferenceManager.getDefaultSharedPreferences(application).getInt("KEY_SESSION_NUMBER", 0);
    }
}
