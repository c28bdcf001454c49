/*
 * Receives analytics callbacks when a notification is sent and when it is returned.
 */
package notifications.analytics;

public interface NotificationAnalystListener {

    void onNotificationSent(NotificationAnalystData notificationAnalystData);

    void onNotificationReturned(NotificationAnalystData notificationAnalystData);

}
