/*
 * Gated debug logging through libGDX under a fixed tag; log() writes only while the static enabled
 * flag is true, and logIf() writes on whatever condition it is given.
 */
package app.texture;

import com.badlogic.gdx.Gdx;

public class DebugLog {
    public static boolean enabled;

    private static final boolean isEnabled() {
        return enabled;
    }

    public static void log(String message) {
        logIf(message, isEnabled());
    }

    public static void logIf(String message, boolean condition) {
        if (condition) {
            Gdx.app.debug("LOG_TAG", message);
        }

    }

}
