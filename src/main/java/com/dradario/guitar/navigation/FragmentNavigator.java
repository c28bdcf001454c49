/*
 * Wraps the activity's support fragment manager around one container view. It finds the fragment
 * currently shown there, replaces it with new fragments, passes back presses to it, and lets other
 * classes register for fragment lifecycle events.
 */
package com.dradario.guitar.navigation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.screens.ScreenHandler;

public final class FragmentNavigator {
    private final FragmentManager fragmentManager;
    private final int containerId;

    public FragmentNavigator(AppCompatActivity activity, int containerId) {
        this.containerId = containerId;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        this.fragmentManager = supportFragmentManager;
    }

    public final Fragment getCurrentFragment() {
        return this.fragmentManager.findFragmentById(this.containerId);
    }

    public final boolean handleBackPressed() {
        Fragment fragment = this.getCurrentFragment();
        // A fragment that is not a ScreenHandler, or an empty container, gives false, meaning the
        // back press was not handled here.
        ScreenHandler handler = (ScreenHandler) (!(fragment instanceof ScreenHandler) ? null : fragment);
        return handler != null ? handler.onBackPressed() : false;
    }

    public final void showFragment(Fragment fragment) {
        String tag = fragment.getClass().getSimpleName();
        // The commit runs at once and tolerates state loss, so a show requested after the activity
        // saved its state still goes through. The tag is the fragment's simple class name.
        this.fragmentManager.beginTransaction().replace(this.containerId, fragment, tag).commitNowAllowingStateLoss();
    }

    public final void registerLifecycleCallback(FragmentManager.FragmentLifecycleCallbacks lifecycleCallback) {
        // false means only fragments of this manager are reported, not their nested child
        // fragments.
        this.fragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallback, false);
    }
}
