// Stand-in: the maker's onboarding notification library (com.dradario.onboarding.notification): the alarm's receiver that posts the notification (declared in the app manifest, as library manifests are not merged).
package com.dradario.onboarding.notification.activitycallbacks;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dradario.onboarding.notification.activitycallbacks.model.NotificationChannelInfo;
import com.dradario.onboarding.notification.activitycallbacks.model.NotificationInfo;

/**
 * Posts the notification that the alarm carries in its extras. Tapping it opens the app's launcher
 * activity with {@link #EXTRA_FROM_NOTIFICATION} set.
 */
public final class NotificationReceiver extends BroadcastReceiver {
    public static final int NOTIFICATION_ID = 4301;
    public static final String EXTRA_FROM_NOTIFICATION = "com.dradario.onboarding.notification.FROM_NOTIFICATION";

    private static final String EXTRA_ICON = "icon";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_TEXT = "text";
    private static final String EXTRA_COLOR = "color";
    private static final String EXTRA_CHANNEL_ID = "channel_id";
    private static final String EXTRA_CHANNEL_NAME = "channel_name";
    private static final String EXTRA_CHANNEL_DESCRIPTION = "channel_description";
    private static final String EXTRA_CHANNEL_IMPORTANCE = "channel_importance";

    static Intent intent(Context context, NotificationInfo info, NotificationChannelInfo channel) {
        return new Intent(context, NotificationReceiver.class)
                .putExtra(EXTRA_ICON, info.getSmallIcon())
                .putExtra(EXTRA_TITLE, info.getTitle())
                .putExtra(EXTRA_TEXT, info.getText())
                .putExtra(EXTRA_COLOR, info.getColor())
                .putExtra(EXTRA_CHANNEL_ID, channel.getId())
                .putExtra(EXTRA_CHANNEL_NAME, channel.getName())
                .putExtra(EXTRA_CHANNEL_DESCRIPTION, channel.getDescription())
                .putExtra(EXTRA_CHANNEL_IMPORTANCE, channel.getImportance());
    }

    static void cancelPosted(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = intent.getStringExtra(EXTRA_CHANNEL_ID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    intent.getStringExtra(EXTRA_CHANNEL_NAME), intent.getIntExtra(EXTRA_CHANNEL_IMPORTANCE, NotificationManager.IMPORTANCE_DEFAULT));
            channel.setDescription(intent.getStringExtra(EXTRA_CHANNEL_DESCRIPTION));
            manager.createNotificationChannel(channel);
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent contentIntent = null;
        if (launch != null) {
            launch.putExtra(EXTRA_FROM_NOTIFICATION, true);
            contentIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(intent.getIntExtra(EXTRA_ICON, 0))
                .setContentTitle(intent.getStringExtra(EXTRA_TITLE))
                .setContentText(intent.getStringExtra(EXTRA_TEXT))
                .setColor(intent.getIntExtra(EXTRA_COLOR, 0))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }
}
