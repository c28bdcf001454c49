/*
 * Shows and hides a progress overlay that covers the whole window and absorbs clicks, through the
 * static Companion instance. Both showOverlay and hideOverlay post their work to the UI thread and
 * find the overlay in the window's decor view by the tag "progress_layout". showOverlay adds an
 * overlay built by buildOverlay only when none with that tag exists, and hideOverlay removes the
 * one it finds.
 */
package com.dradario.guitar.ui.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.dradario.guitar.game.player.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressOverlay {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        private final FrameLayout buildOverlay(Activity activity) {
            FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(-2, -2);
            progressParams.gravity = 17;

            final FrameLayout layout = new FrameLayout(activity);
            // This tag is the only link between show and hide; if it is changed in one place but
            // not the others, overlays can no longer be found for removal or for the duplicate
            // check.
            layout.setTag("progress_layout");
            // Because the overlay is clickable it consumes touches, so views under it cannot be
            // tapped while it is shown.
            layout.setClickable(true);
            layout.setBackground(ContextCompat.getDrawable(activity, R.color.black_overlay));
            layout.addView(new ProgressBar(activity), progressParams);
            return layout;
        }

        public final void hideOverlay(final Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // runOnUiThread runs the work at once when already on the UI thread and posts it
            // otherwise, so both methods can be called from any thread.
            activity.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    Window window = activity.getWindow();
                    Intrinsics.checkNotNullExpressionValue(window, "activity.window");
                    View decorView = window.getDecorView();
                    // If the decor view is not a ViewGroup there is nothing to search, and the
                    // call does nothing.
                    if (!(decorView instanceof ViewGroup)) {
                        decorView = null;
                    }
                    ViewGroup viewGroup = (ViewGroup) decorView;
                    if (viewGroup != null) {
                        // findViewWithTag returns only the first match, so each call removes at
                        // most one overlay.
                        FrameLayout frameLayout = viewGroup != null ? (FrameLayout)  viewGroup.findViewWithTag("progress_layout") : null;
                        if (frameLayout != null && viewGroup != null) {
                            viewGroup.removeView(frameLayout);
                        }
                    }
                }
            });
        }

        public final void showOverlay(final Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            activity.runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    Window window = activity.getWindow();
                    Intrinsics.checkNotNullExpressionValue(window, "activity.window");
                    View decorView = window.getDecorView();
                    if (!(decorView instanceof ViewGroup)) {
                        decorView = null;
                    }
                    ViewGroup viewGroup = (ViewGroup) decorView;
                    // Returns early if an overlay is already present, so repeated calls add only
                    // one. The check and the add both run on the UI thread, so no other show or
                    // hide can run between them.
                    if ((viewGroup != null ? (FrameLayout)  (viewGroup != null ? viewGroup.findViewWithTag("progress_layout") : null) : null) != null) {
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
                    if (viewGroup != null) {
                        // The overlay is added last, so it is drawn above the existing decor
                        // content.
                        viewGroup.addView(buildOverlay(activity), layoutParams);
                    }
                }
            });
        }
    }
}
