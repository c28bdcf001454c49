// Stand-in: the maker's onboarding notification library (the presenter that posts the return notification), which can't be had.
package com.dradario.onboarding.notification.activitycallbacks;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dradario.onboarding.notification.activitycallbacks.model.NotificationChannelInfo;
import com.dradario.onboarding.notification.activitycallbacks.model.NotificationInfo;

import notifications.analytics.NotificationAnalystData;
import notifications.analytics.NotificationDataSource;

/**
 * Posts the onboarding's return notification. The display tracker asks it for its data when the
 * notification is due: it then posts the notification (tapping it opens the app's launcher
 * activity with {@link NotificationActivityCallbacks#EXTRA_PUSH_ID}) and gives what it posted.
 */
public final class OnboardingNotificationPresenter implements NotificationDataSource {
    static final String PUSH_ID = "onboarding_return";
    static final int NOTIFICATION_ID = 7301;

    private final Context context;
    private final NotificationInfo info;
    private final NotificationChannelInfo channel;

    public OnboardingNotificationPresenter(Context context, NotificationInfo info, NotificationChannelInfo channel) {
        this.context = context;
        this.info = info;
        this.channel = channel;
    }

    @Override
    public NotificationAnalystData getNotificationData() {
        show();
        return new NotificationAnalystData(info.getText(), null, PUSH_ID);
    }

    private void show() {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(channel.getId(), channel.getName(), channel.getImportance());
            notificationChannel.setDescription(channel.getDescription());
            context.getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel.getId())
                .setSmallIcon(info.getSmallIcon())
                .setContentTitle(info.getTitle())
                .setContentText(info.getText())
                .setColor(info.getColor())
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.putExtra(NotificationActivityCallbacks.EXTRA_PUSH_ID, PUSH_ID);
            launch.putExtra(NotificationActivityCallbacks.EXTRA_TEXT, info.getText());
            builder.setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_ID, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (manager.areNotificationsEnabled()) {
            try {
                manager.notify(NOTIFICATION_ID, builder.build());
            } catch (SecurityException e) {
                // No permission to post notifications: nothing is shown.
            }
        }
    }
}
