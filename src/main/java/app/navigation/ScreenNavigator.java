/*
 * Navigator contract: show a screen with optional params, handle back presses, and register change
 * listeners. The nested helper fills in Kotlin default arguments before delegating to showScreen.
 */
package app.navigation;

import app.screens.Screen2;
import app.screens.ScreenParams;

public interface ScreenNavigator {

    void showScreen(Screen2 screen, ScreenParams options);

    boolean onBackPressed();

    void addListener(ScreenChangeListener listener);

    final class ScreenNavigatorKt {
        // Calls showScreen with options defaulting to null when bit 2 of the mask is set
        public static void showScreenDefaults(ScreenNavigator screenNavigator, Screen2 screen, ScreenParams options, int mask, Object o) {
            // A non-null last argument throws before showScreen is reached.
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showScreen");
            }
            if ((mask & 2) != 0) {
                options = null;
            }

            screenNavigator.showScreen(screen, options);
        }
    }
}
