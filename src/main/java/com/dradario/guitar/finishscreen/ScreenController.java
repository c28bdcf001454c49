package com.dradario.guitar.finishscreen;

/**
 * Lifecycle hooks for a screen: ready (first shown), resume, dispose and pause.
 */
public interface ScreenController {

    void onResume();

    void onReady();

    void onDispose();

    void onPause();
}
