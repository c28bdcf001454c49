/*
 * Reports onboarding notification events to the Analyst and the notifications logger as a
 * NotificationAnalystListener. A send is logged as boarding_push_send only while the app's
 * notifications are enabled. A return is always written to the notifications logger as a local
 * onboarding entry and then logged as boarding_push_return.
 */
package notifications.onboarding;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import f.sdk.analytics.Analyst;
import analyst.messaging.notifications.NotificationsLogger;
import analyst.messaging.notifications.model.NotificationLogEvent;

import notifications.analytics.NotificationAnalystData;
import notifications.analytics.NotificationAnalystListener;

public final class OnboardingPushAnalytics implements NotificationAnalystListener {
    private final Context context;
    private final Analyst analyst;
    private final NotificationsLogger notificationsLogger;

    public OnboardingPushAnalytics(Context context, Analyst analyst, NotificationsLogger notificationsLogger) {
        this.context = context;
        this.analyst = analyst;
        this.notificationsLogger = notificationsLogger;
    }

    /**
     * Maps the three data fields onto a log event tagged as a local source with the onboarding
     * label.
     */
    private final NotificationLogEvent toLogEvent(NotificationAnalystData notificationAnalystData) {
        return new NotificationLogEvent(
                notificationAnalystData.getText(),
                notificationAnalystData.getPicture(),
                notificationAnalystData.getPushId(),
                NotificationLogEvent.Source.LOCAL,
                "onboarding"
        );
    }

    @Override
    public void onNotificationSent(NotificationAnalystData notificationAnalystData) {
        // Checked on each send, so turning notifications off stops the send event from being
        // logged.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            logEvent("boarding_push_send");
        }
    }

    @Override
    public void onNotificationReturned(NotificationAnalystData notificationAnalystData) {
        notificationsLogger.log(toLogEvent(notificationAnalystData));
        logEvent("boarding_push_return");
    }

    /**
     * Passes only the bare event name; no fields from the notification data are included.
     */
    public void logEvent(String event) {
        analyst.logEvent(event);
    }
}
