/*
 * Lazily supplies the activity's root content FrameLayout (android.R.id.content) as the container
 * for SplashOverlay, or null when no activity was given.
 */
package com.dradario.guitar.songlist2;

import android.app.Activity;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActivityContentProvider extends Lambda<FrameLayout> implements Function0<FrameLayout> {
    final Activity activity;

    @Override
    public final FrameLayout invoke() {
        return this.activity != null ? (FrameLayout)this.activity.findViewById(android.R.id.content) : null;
    }

    ActivityContentProvider(Activity activity) {
        // super(0) declares the lambda's arity: it takes no arguments.
        super(0);
        this.activity = activity;
    }
}
