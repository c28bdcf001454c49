/*
 * Switches the game between its three game-rendered screens, chosen by a Screen2 value, and
 * remembers the last one it set. showScreen only queues the work with Gdx.app.postRunnable, so the
 * screen is built and set later on the render thread. isScreenReady reports whether that
 * remembered screen has finished loading.
 */
package com.dradario.guitar;

import com.badlogic.gdx.Gdx;
import com.dradario.guitar.finishscreen.GameScreen;
import com.dradario.guitar.ui.chordmode.ChordModeScreen;

import kotlin.jvm.internal.Intrinsics;
import app.screens.Screen2;

public final class ScreenNavigator {

    private final GuitarGame game;

    private BaseScreen screen;

    public ScreenNavigator(GuitarGame game2) {
        Intrinsics.checkNotNullParameter(game2, "game");
        this.game = game2;
    }

    public final boolean isScreenReady() {
        BaseScreen currentScreen = this.screen;
        // False until a screen has been shown, since the field starts null.
        return currentScreen != null ? currentScreen.isLoaded() : false;
    }

    public final void showScreen(final Screen2 screen2) {
        // Returns at once and the switch runs on a later frame, so isScreenReady may still
        // describe the previous screen right after this call.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public final void run() {
                if (screen2 != null) {
                    BaseScreen newScreen;
                    switch (screen2) {
                        case GAME_TUTORIAL:
                            // The tutorial and the normal game share GameScreen, told apart by the
                            // boolean flag.
                            newScreen = new GameScreen(game, true);
                            ScreenNavigator.this.screen = newScreen;
                            game.screenManager.setScreen(ScreenNavigator.this.screen);
                            return;
                        case GAME:
                            newScreen = new GameScreen(game, false);
                            ScreenNavigator.this.screen = newScreen;
                            game.screenManager.setScreen(ScreenNavigator.this.screen);
                            return;
                        case CHORD_MODE:
                            newScreen = new ChordModeScreen(game);
                            ScreenNavigator.this.screen = newScreen;
                            game.screenManager.setScreen(ScreenNavigator.this.screen);
                            return;
                        default:
                            break;
                    }
                }
                // Any other screen is shown natively, not by the game.
                throw new IllegalArgumentException("Screen: " + String.valueOf(screen2) + " is native");
            }
        });
    }
}
