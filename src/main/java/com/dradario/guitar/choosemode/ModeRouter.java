package com.dradario.guitar.choosemode;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.ScreenNavigator;
import shared.core.app.screens.Screen;

/**
 * Holds the chosen mode screen and opens it on request. EMPTY means nothing to open.
 */
public final class ModeRouter {
    private Screen currentMode;
    private final ScreenNavigator navigator;

    public ModeRouter(ScreenNavigator screenNavigator) {
        Intrinsics.checkNotNullParameter(screenNavigator, "navigator");
        this.navigator = screenNavigator;
        this.currentMode = Screen.EMPTY;
    }

    /**
     * With EMPTY this does nothing; otherwise the navigator's second argument takes its default.
     */
    public final void navigateToCurrentMode() {
        Screen mode = this.currentMode;
        if (mode != Screen.EMPTY) {
            ScreenNavigator.DefaultImpls.showScreenDefaults$default(this.navigator, mode, null, 2, null);
        }
    }

    public final void setChordMode() {
        this.currentMode = Screen.CHORD_MODE;
    }

    public final void resetMode() {
        this.currentMode = Screen.EMPTY;
    }
}
