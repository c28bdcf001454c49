/*
 * Declares back handling and score callbacks. The static helper allowsBack returns true for any
 * handler.
 */
package app.screens;

public interface ScreenHandler extends ScoreListener {
    boolean onBackPressed();

    final class ScreenHandlerKt {
        public static boolean allowsBack(ScreenHandler screenHandler) {
            return true;
        }
    }
}
