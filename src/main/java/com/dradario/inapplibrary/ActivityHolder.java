package com.dradario.inapplibrary;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;

import app.util.ActivityCallbacksBase;

/**
 * Follows the activity in front, over which the store shows its purchase flow. Weak, so a finished
 * activity is not kept alive.
 */
public final class ActivityHolder extends ActivityCallbacksBase {

    private WeakReference<Activity> activityRef;

    /**
     * The activity may be null; the next resumed activity takes its place.
     */
    public ActivityHolder(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Null when no activity is in front.
     */
    public Activity getActivity() {
        return activityRef.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activityRef.get() == activity) {
            activityRef = new WeakReference<>(null);
        }
    }
}
