package app.settings;

/**
 * Tracks how many times the application was launched.
 */
public class LaunchTracker {
    /**
     * May be null; every method then does nothing and getStartCount returns 0.
     */
    protected PrefsCache prefs;

    public LaunchTracker(PrefsCache prefs) {
        this.prefs = prefs;
    }

    /**
     * Forces to save settings
     */
    public void save() {
        if (prefs != null) {
            prefs.flush();
        }
    }

    public int getStartCount() {
        int starts = 0;

        if (prefs != null) {
            // Keys are fixed strings; renaming them drops values already stored.
            starts = prefs.getInt("sets_start_count", 0);
        }
        return starts;
    }

    /**
     * Read then write in two calls; putInt alone does not persist, so call save() afterwards.
     */
    public void incrementStartCount() {
        if (prefs != null) {
            prefs.putInt("sets_start_count", getStartCount() + 1);
        }
    }

    /**
     * Sets version code of application
     */
    public void setVersionCode(int code) {
        if (prefs != null) {
            prefs.putInt("sets_version_code", code);
        }
    }

}
