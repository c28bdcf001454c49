// Stand-in: the maker's onboarding notification library (com.dradario.onboarding.notification): ties the return notification to an activity class's lifecycle.
package com.dradario.onboarding.notification.activitycallbacks;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import notifications.analytics.NotificationAnalystRegistry;
import notifications.analytics.NotificationDataSource;
import notifications.analytics.NotificationDisplayTracker;

/**
 * Registers itself on the application for the activities of one class. When such an activity
 * stops (the player leaves the app) while the tracker's display is still pending, the tracker's
 * notification is scheduled {@link #RETURN_DELAY_MILLIS} later and reported as sent; when one
 * starts again, a scheduled or posted notification is taken back. An activity opened from the
 * notification reports the return. Once the tracker is dismissed, nothing more is scheduled and
 * the callbacks unregister.
 */
public final class NotificationActivityCallbacks<A extends Activity> implements Application.ActivityLifecycleCallbacks {
    /** How long after the player leaves the notification comes. */
    public static final long RETURN_DELAY_MILLIS = TimeUnit.HOURS.toMillis(24);

    private final Application application;
    private final Class<A> activityClass;
    private final NotificationDisplayTracker tracker;

    public NotificationActivityCallbacks(Application application, Class<A> activityClass, NotificationDisplayTracker tracker) {
        this.application = application;
        this.activityClass = activityClass;
        this.tracker = tracker;
        application.registerActivityLifecycleCallbacks(this);
    }

    private boolean isTracked(Activity activity) {
        return activity.getClass() == activityClass;
    }

    private OnboardingNotificationPresenter presenter() {
        NotificationDataSource source = tracker.getNotificationDataSource();
        return source instanceof OnboardingNotificationPresenter ? (OnboardingNotificationPresenter) source : null;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!isTracked(activity)) {
            return;
        }
        OnboardingNotificationPresenter presenter = presenter();
        if (presenter == null) {
            return;
        }
        presenter.cancel();
        Intent intent = activity.getIntent();
        if (intent != null && intent.getBooleanExtra(NotificationReceiver.EXTRA_FROM_NOTIFICATION, false)) {
            intent.removeExtra(NotificationReceiver.EXTRA_FROM_NOTIFICATION);
            NotificationAnalystRegistry.INSTANCE.dispatchReturned(presenter.getNotificationData());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (!isTracked(activity) || activity.isChangingConfigurations()) {
            return;
        }
        OnboardingNotificationPresenter presenter = presenter();
        if (!tracker.isPending() || presenter == null) {
            application.unregisterActivityLifecycleCallbacks(this);
            return;
        }
        presenter.schedule(RETURN_DELAY_MILLIS);
        tracker.reportIfPending();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
