/*
 * Holds the mode chosen on the choose-mode screen and opens it on request through ScreenNavigator.
 * The value starts as EMPTY, setChordMode and resetMode switch it, and navigateToCurrentMode acts
 * on whatever it holds at that moment.
 */
package com.dradario.guitar.choosemode;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.ScreenNavigator;
import app.screens.Screen2;

public final class ModeRouter {
    private Screen2 currentMode;
    private final ScreenNavigator navigator;

    public ModeRouter(ScreenNavigator screenNavigator) {
        Intrinsics.checkNotNullParameter(screenNavigator, "navigator");
        this.navigator = screenNavigator;
        this.currentMode = Screen2.EMPTY;
    }

    public final void navigateToCurrentMode() {
        Screen2 mode = this.currentMode;
        // EMPTY means there is nothing to show, so the call is then a no-op.
        if (mode != Screen2.EMPTY) {
            ScreenNavigator.ScreenNavigatorKt.showScreenDefaults(this.navigator, mode, null, 2, null);
        }
    }

    public final void setChordMode() {
        this.currentMode = Screen2.CHORD_MODE;
    }

    public final void resetMode() {
        this.currentMode = Screen2.EMPTY;
    }
}
