/*
 * Forwards show and hide requests for the chord chooser overlay onto the activity's UI thread, and
 * holds the activity only weakly.
 */
package com.dradario.guitar.ui.chordmode;

import android.app.Activity;

import app.screens.OverlayView;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChordChooserDisplay implements OverlayView {

    private final ChordChooserOverlay overlay;
    /**
     * Once the activity has been collected, show and hide silently do nothing, and the onDismiss
     * callback is dropped without being called.
     */
    private final WeakReference<Activity> activityRef;

    public ChordChooserDisplay(Activity activity) {
        overlay = new ChordChooserOverlay(activity);
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void show(int x, int y, Function0<Unit> onDismiss) {
        Activity activity = activityRef.get();
        if (activity != null) {
            // runOnUiThread lets callers on any thread drive the overlay, while the overlay itself
            // is touched here only on the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    overlay.showOverlay(x, y, onDismiss);
                }
            });
        }
    }

    @Override
    public void hide() {
        Activity activity = activityRef.get();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    overlay.dismiss();
                }
            });
        }
    }

}
