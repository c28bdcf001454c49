/*
 * Supplies the notification data reported when a send is dispatched.
 */
package notifications.analytics;

public interface NotificationDataSource {

    NotificationAnalystData getNotificationData();

}
