/*
 * Process-wide switch for info-level logcat output: log writes only while the static enabled flag
 * is set, and setEnabled on the single instance changes it for every caller.
 */
package ads.source;

import android.util.Log;

import org.jetbrains.annotations.NotNull;

public final class DebugLog {
    public static final DebugLog INSTANCE = new DebugLog();

    private static boolean enabled = false;

    private DebugLog(){}

    public void log(@NotNull String tag, @NotNull String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public void setEnabled(boolean enabled) {
        DebugLog.enabled = enabled;
    }
}
