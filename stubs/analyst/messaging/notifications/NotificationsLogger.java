// Stand-in: the maker's analytics library's notification logger, which can't be had.
package analyst.messaging.notifications;

import analyst.messaging.notifications.model.NotificationLogEvent;

public interface NotificationsLogger {
    void log(NotificationLogEvent event);
}
