/*
 * Fades a full-screen splash image in over an activity's content view and fades it out again. The
 * container, which is the activity's content FrameLayout, and the overlay image are each built on
 * first use and then reused. show adds the overlay at zero alpha, animates it to full opacity and
 * then runs onShown. hide animates back to zero and only then removes the overlay from the
 * container. The image is built from a weakly held activity, so if that activity is gone the
 * overlay is null and the steps that use it are skipped.
 */
package com.dradario.guitar.songlist2;

import android.app.Activity;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dradario.guitar.ui.view.BottomCropImageView;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SplashOverlay {
    private final WeakReference<Activity> activityRef;
    private final Lazy container$delegate;
    private final Lazy overlay$delegate;

    /**
     * Returns the view at once, with only the splash background color, while Glide loads the
     * splash drawable asynchronously into it through BackgroundTarget. The drawable replaces the
     * plain color when it arrives. Returns null once the activity has been collected.
     */
    private final ImageView createBackgroundView() {
        Activity localActivity = (Activity)activityRef.get();
        if (localActivity != null) {
            Activity activity = localActivity;
            BottomCropImageView imageView = new BottomCropImageView(activity, null, 0);
            imageView.setBackgroundColor(ContextCompat.getColor(imageView.getContext(), com.dradario.guitar.game.player.R.color.splash_game_screen_bg));
            Glide.with(imageView.getContext()).load(com.dradario.guitar.game.player.R.drawable.ic_game_splash_bg).into(new BackgroundTarget(imageView));
            return imageView;
        }
        return null;
    }

    
    public final void hide() {
        ImageView overlay = this.getOverlay();
        if (overlay != null) {
            // Removal happens in the end action so the fade-out plays fully before the view leaves
            // the container.
            ViewPropertyAnimator animate = overlay.animate();
            if (animate != null) {
                ViewPropertyAnimator alpha = animate.alpha(0.0F);
                if (alpha != null) {
                    alpha.withEndAction((Runnable)(new Runnable() {
                        @Override
                        public final void run() {
                            FrameLayout container = SplashOverlay.this.getContainer();
                            if (container != null) {
                                container.removeView(SplashOverlay.this.getOverlay());
                            }
                        }
                    })).start();
                }
            }
        }
    }

    
    public final void show(@NotNull Function0<Unit> onShown) {
        Intrinsics.checkParameterIsNotNull(onShown, "onShown");
        ImageView overlay = this.getOverlay();
        if (overlay != null) {
            // Alpha is set to 0 before the view is added, so it never appears at full opacity
            // before the fade-in starts.
            overlay.setAlpha(0.0F);
        }

        FrameLayout container = this.getContainer();
        if (container != null) {
            container.addView((View)this.getOverlay());
        }

        overlay = this.getOverlay();
        if (overlay != null) {
            final ViewPropertyAnimator animator = overlay.animate();
            if (animator != null) {
                ViewPropertyAnimator alpha = animator.alpha(1.0F);
                if (alpha != null) {
                    // onShown runs only after the fade-in finishes, when the overlay fully covers
                    // the content.
                    alpha.withEndAction(new ShownCallbackRunnable(onShown)).start();
                }
            }
        }

    }

    private final FrameLayout getContainer() {
        return (FrameLayout)this.container$delegate.getValue();
    }

    private final ImageView getOverlay() {
        return (ImageView)this.overlay$delegate.getValue();
    }

    public SplashOverlay(@NotNull Activity activity) {
        this.activityRef = new WeakReference(activity);
        // LazyThreadSafetyMode.NONE means no locking, so the first access to either value belongs
        // on one thread, normally the UI thread.
        this.container$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0)(new ActivityContentProvider(activity)));
        // The image view and its Glide load are created on the first show or hide call, not in the
        // constructor.
        this.overlay$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0)(new Function0<ImageView>() {
            @Override
            public final ImageView invoke() {
                return SplashOverlay.this.createBackgroundView();
            }
        }));
    }

}
