// Stand-in: the maker's onboarding notification library (com.dradario.onboarding.notification): schedules the return notification with the AlarmManager and posts it through the NotificationManager.
package com.dradario.onboarding.notification.activitycallbacks;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.dradario.onboarding.notification.activitycallbacks.model.NotificationChannelInfo;
import com.dradario.onboarding.notification.activitycallbacks.model.NotificationInfo;

import notifications.analytics.NotificationAnalystData;
import notifications.analytics.NotificationDataSource;

/**
 * Holds one notification (what it shows and its channel). schedule sets an alarm that makes
 * {@link NotificationReceiver} post it; cancel takes back both the alarm and a posted notification.
 */
public final class OnboardingNotificationPresenter implements NotificationDataSource {
    /** The push id the analytics see for this notification. */
    public static final String PUSH_ID = "onboarding";

    private final Context context;
    private final NotificationInfo notificationInfo;
    private final NotificationChannelInfo channelInfo;

    public OnboardingNotificationPresenter(Context context, NotificationInfo notificationInfo, NotificationChannelInfo channelInfo) {
        this.context = context;
        this.notificationInfo = notificationInfo;
        this.channelInfo = channelInfo;
    }

    public NotificationInfo getNotificationInfo() {
        return notificationInfo;
    }

    public NotificationChannelInfo getChannelInfo() {
        return channelInfo;
    }

    @Override
    public NotificationAnalystData getNotificationData() {
        return new NotificationAnalystData(notificationInfo.getText(), null, PUSH_ID);
    }

    /** Posts the notification delayMillis from now (elapsed time, so clock changes don't move it). */
    public void schedule(long delayMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayMillis, alarmIntent());
    }

    public void cancel() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(alarmIntent());
        NotificationReceiver.cancelPosted(context);
    }

    private PendingIntent alarmIntent() {
        Intent intent = NotificationReceiver.intent(context, notificationInfo, channelInfo);
        return PendingIntent.getBroadcast(context, NotificationReceiver.NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
