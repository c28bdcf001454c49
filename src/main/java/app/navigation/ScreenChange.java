/*
 * Immutable pair of screens recording one navigation step from the previous to the current screen.
 * Nothing checks either reference for null.
 */
package app.navigation;

import app.screens.Screen2;

public final class ScreenChange {
    private final Screen2 previousScreen;
    private final Screen2 currentScreen;

    public final Screen2 getCurrentScreen() {
        return currentScreen;
    }

    public final Screen2 getPreviousScreen() {
        return previousScreen;
    }

    public ScreenChange(Screen2 previousScreen, Screen2 currentScreen) {
        this.previousScreen = previousScreen;
        this.currentScreen = currentScreen;
    }
}
