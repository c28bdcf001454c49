/*
 * Keeps the last width and height received by onComboChanged and passes them to fragments in the
 * container that implement ScoreListener. The current fragment gets the values when they change,
 * and each new fragment gets them when its view is created.
 */
package com.dradario.guitar.navigation;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.screens.ComboListener;
import app.screens.ScoreListener;

public final class ScreenSizeTracker extends FragmentManager.FragmentLifecycleCallbacks implements ComboListener {
    private final FragmentNavigator navigator;
    private int width;
    /**
     * Both fields start at 0, so a fragment created before the first onComboChanged receives 0 and
     * 0.
     */
    private int height;

    public ScreenSizeTracker(FragmentNavigator fragmentNavigator) {
        this.navigator = fragmentNavigator;
        fragmentNavigator.registerLifecycleCallback(this);
    }

    @Override
    public void onComboChanged(int width, int height) {
        this.height = height;
        this.width = width;
        notifySize(this.navigator.getCurrentFragment(), width, height);
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fragmentManager, Fragment fragment, View view, Bundle savedInstanceState) {
        super.onFragmentViewCreated(fragmentManager, fragment, view, savedInstanceState);
        // Newly created fragments get the last known values
        notifySize(fragment, this.width, this.height);
    }

    private void notifySize(Fragment fragment, int width, int height) {
        // A fragment that is not a ScoreListener, or a null current fragment, is skipped.
        ScoreListener listener = (ScoreListener) (!(fragment instanceof ScoreListener) ? null : fragment);
        if (listener != null) {
            listener.onScoreChanged(width, height);
        }
    }
}
