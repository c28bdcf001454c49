/*
 * View helpers that hide one or several views while keeping their layout space, and that fade a
 * view in from fully transparent after a delay.
 */
package com.dradario.guitar.ui.transform;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.UiThread;

public final class ViewUtilsKt {
    @UiThread
    public static final void makeInvisible(View view)
    {
        // INVISIBLE hides the view but keeps its layout space.
        view.setVisibility(View.INVISIBLE);
    }

    @UiThread
    public static final void makeAllInvisible(View[] views) {
        int count = views.length;

        for(int i = 0; i < count; ++i) {
            View view = views[i];
            makeInvisible(view);
        }

    }

    public static final void startAlphaAnimation(View view, long startDelay, long duration) {
        // Visibility and alpha are set first, so a view hidden by makeInvisible reappears at 0 and
        // ramps linearly to 1 over duration milliseconds, after startDelay milliseconds.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0.0F);
        ViewPropertyAnimator animator = view.animate();
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.alpha(1.0F);
        animator.setStartDelay(startDelay);
        animator.start();
    }
}
