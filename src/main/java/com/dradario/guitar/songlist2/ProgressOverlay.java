/*
 * Shows a full-screen overlay with a looping Lottie progress animation on top of an Activity's
 * content view, and removes it again. The activity is held only through a WeakReference. The
 * content layout, the overlay and the progress view are each built lazily on first use with
 * LazyThreadSafetyMode.NONE, which does no locking, so calls belong on one thread. show attaches
 * the overlay and starts the animation, and hide detaches that same instance. Building the overlay
 * also builds the progress view inside it.
 */
package com.dradario.guitar.songlist2;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.dradario.guitar.game.player.R;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * UI overlay that shows progress indicator and blocks interactions
 */
public final class ProgressOverlay {
    private final Lazy<FrameLayout> contentLayout$delegate;
    private final Lazy<FrameLayout> overlayLayout$delegate;
    private final Lazy<LottieAnimationView> progressView$delegate;
    /**
     * Weak so the overlay does not keep the activity alive; the content and overlay builders yield
     * null once it has been cleared.
     */
    private final WeakReference<Activity> activityRef;

    private final LottieAnimationView createProgressView(Activity activity) {
        LottieAnimationView progressView = new LottieAnimationView(activity);
        TypedValue scaleValue = new TypedValue();
        if (activity != null) {
            Resources resources = activity.getResources();
            if (resources != null) {
                // Reads the scale as a raw float from a dimension resource; if the activity or its
                // resources are missing, the TypedValue stays empty and getFloat below gives 0.
                resources.getValue(R.dimen.song_list_progress_scale, scaleValue, true);
            }
        }

        progressView.setScale(scaleValue.getFloat());
        progressView.setAnimation("lottie/progress.json");
        // Repeat mode 1 is RESTART, so with an INFINITE count the animation loops from the start
        // until stopped.
        progressView.setRepeatMode(1);
        progressView.setRepeatCount(LottieDrawable.INFINITE);
        return progressView;
    }

    private final FrameLayout createOverlayLayout() {
        Activity activity = this.activityRef.get();
        if (activity != null) {
            LottieAnimationView progressView = this.getProgressView();
            FrameLayout layout = new FrameLayout(activity);
            // -2, -2 and 17 are WRAP_CONTENT width and height with CENTER gravity, which centres
            // the animation in the overlay.
            layout.addView(progressView, new FrameLayout.LayoutParams(-2, -2, 17));
            // Translucent dark backdrop; in the #AARRGGBB form the leading 66 is the alpha byte.
            layout.setBackgroundColor(Color.parseColor("#660f0d16"));
            // Clickable and focusable, so the overlay takes touches and focus instead of the views
            // beneath it.
            layout.setClickable(true);
            layout.setFocusable(true);
            layout.setFocusableInTouchMode(true);
            return layout;
        }

        return null;
    }

    public final void hide() {
        FrameLayout contentLayout;
        if ((contentLayout = this.getContentLayout()) != null) {
            // Calling hide before any show still builds the overlay through the lazy getter before
            // removing it.
            contentLayout.removeView(this.getOverlayLayout());
        }

    }

    public final void show() {
        // -1, -1 are MATCH_PARENT, so the overlay covers the whole content area.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        FrameLayout contentLayout;
        if ((contentLayout = this.getContentLayout()) != null) {
            // A view that already has a parent cannot be added again, so show must be followed by
            // hide before show is called a second time.
            contentLayout.addView(this.getOverlayLayout(), params);
        }

        LottieAnimationView progressView;
        if ((progressView = this.getProgressView()) != null) {
            progressView.playAnimation();
        }

    }

    private final FrameLayout getOverlayLayout() {
        return this.overlayLayout$delegate.getValue();
    }

    private final LottieAnimationView getProgressView() {
        return this.progressView$delegate.getValue();
    }

    private final FrameLayout getContentLayout() {
        return this.contentLayout$delegate.getValue();
    }

    /**
     * Only stores the weak reference and the three lazy holders; no view exists until show or hide
     * first runs.
     */
    public ProgressOverlay(Activity activity) {
        this.activityRef = new WeakReference<Activity>(activity);
        this.contentLayout$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<FrameLayout>() {
            @Override
            public final FrameLayout invoke() {
                FrameLayout content;
                Activity current;
                if ((current = ProgressOverlay.this.activityRef.get()) != null) {
                    // android.R.id.content is the activity's root content view, cast here to
                    // FrameLayout.
                    content = (FrameLayout) current.findViewById(android.R.id.content);
                } else {
                    content = null;
                }

                return content;
            }
        });
        this.overlayLayout$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProgressOverlay.OverlayProvider());
        this.progressView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProgressOverlay.ProgressViewProvider());
    }

    /**
     * Defers to createProgressView and reads the activity at first use rather than at
     * construction.
     */
    private final class ProgressViewProvider extends Lambda<LottieAnimationView> implements Function0<LottieAnimationView> {
        ProgressViewProvider() {
            super(0);
        }

        @Override
        public LottieAnimationView invoke() {
            return createProgressView(
                ProgressOverlay.this.activityRef.get()
            );
        }
    }

    private final class OverlayProvider extends Lambda<FrameLayout> implements Function0<FrameLayout> {
        OverlayProvider() {
            super(0);
        }

        @Override
        public FrameLayout invoke() {
            return createOverlayLayout();
        }
    }
}
