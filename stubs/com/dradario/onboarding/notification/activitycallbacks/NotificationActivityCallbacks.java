// Stand-in: the maker's onboarding notification library (the activity callbacks that time the return notification), which can't be had.
package com.dradario.onboarding.notification.activitycallbacks;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import notifications.analytics.NotificationAnalystData;
import notifications.analytics.NotificationAnalystRegistry;
import notifications.analytics.NotificationDisplayTracker;

/**
 * Watches the activities of one class: when one goes to the background, the tracker shows the
 * return notification if it is still wanted; when one opens from that notification, the return
 * is reported. Registers itself on construction and unregisters when such an activity finishes.
 */
public final class NotificationActivityCallbacks<T extends Activity> implements Application.ActivityLifecycleCallbacks {
    public static final String EXTRA_PUSH_ID = "com.dradario.onboarding.notification.PUSH_ID";
    public static final String EXTRA_TEXT = "com.dradario.onboarding.notification.TEXT";

    private final Application application;
    private final Class<T> activityClass;
    private final NotificationDisplayTracker tracker;

    public NotificationActivityCallbacks(Application application, Class<T> activityClass, NotificationDisplayTracker tracker) {
        this.application = application;
        this.activityClass = activityClass;
        this.tracker = tracker;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!activityClass.isInstance(activity)) {
            return;
        }
        Intent intent = activity.getIntent();
        String pushId = intent != null ? intent.getStringExtra(EXTRA_PUSH_ID) : null;
        if (pushId != null) {
            String text = intent.getStringExtra(EXTRA_TEXT);
            intent.removeExtra(EXTRA_PUSH_ID);
            intent.removeExtra(EXTRA_TEXT);
            NotificationAnalystRegistry.INSTANCE.dispatchReturned(new NotificationAnalystData(text, null, pushId));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activityClass.isInstance(activity) && !activity.isChangingConfigurations()) {
            tracker.reportIfPending();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activityClass.isInstance(activity) && activity.isFinishing()) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
    }
}
