/*
 * Builds and registers a notification for an activity, all inside the constructor. The title and
 * text from NotificationParams are joined with a fixed icon and a yellow color. With a fixed
 * channel and the application context, they form a presenter, which a display tracker wraps. The
 * tracker is marked as requested, then handed to lifecycle callbacks registered for the activity's
 * class, and kept in a field so callers can reach it afterwards.
 */
package com.dradario.guitar.notification;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;

import com.dradario.guitar.game.player.R;
import com.dradario.onboarding.notification.activitycallbacks.NotificationActivityCallbacks;
import com.dradario.onboarding.notification.activitycallbacks.OnboardingNotificationPresenter;
import com.dradario.onboarding.notification.activitycallbacks.model.NotificationChannelInfo;
import com.dradario.onboarding.notification.activitycallbacks.model.NotificationInfo;

import notifications.analytics.NotificationDisplayTracker;

public final class NotificationSetup {

    private NotificationDisplayTracker notifications;

    public NotificationSetup(Activity activity, NotificationParams params) {
        Context applicationContext = activity.getApplicationContext();

        NotificationInfo notificationInfo = new NotificationInfo(R.drawable.ic_stat_onesignal_default, params.getTitle(), params.getText(), Color.YELLOW);
        NotificationChannelInfo notificationChannelInfo = new NotificationChannelInfo("Default", "Guitar notifications", null, 0, 12, null);
        OnboardingNotificationPresenter onboardingNotificationPresenter = new OnboardingNotificationPresenter(applicationContext, notificationInfo, notificationChannelInfo);
        NotificationDisplayTracker notifications = new NotificationDisplayTracker(onboardingNotificationPresenter);
        // The tracker is marked before the callbacks are created, so it already records the
        // request when it is handed to them.
        notifications.markDisplayRequested();
        Application application = activity.getApplication();
        Class<? extends Activity> cls = activity.getClass();
        // Registers itself for the activity lifecycle of the given activity class
        new NotificationActivityCallbacks<>(application, cls, notifications);

        this.notifications = notifications;
    }

    public final NotificationDisplayTracker getNotifications() {
        return this.notifications;
    }
}
