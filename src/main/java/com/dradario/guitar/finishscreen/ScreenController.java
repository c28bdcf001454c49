package com.dradario.guitar.finishscreen;

/**
 * Lifecycle hooks for a screen: show, hide, dispose and pause.
 */
public interface ScreenController {

    void show();

    void hide();

    void dispose();

    void onPause();
}
