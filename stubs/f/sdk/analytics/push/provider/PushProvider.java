// Stand-in: the maker's push analytics (a push service that can't be had). It logs each notification event to the analyst.
package f.sdk.analytics.push.provider;

import analyst.messaging.notifications.NotificationsLogger;
import analyst.messaging.notifications.model.NotificationLogEvent;
import f.sdk.analytics.Analyst;
import java.util.Collections;

public class PushProvider implements NotificationsLogger {
    private final Analyst analyst;

    public PushProvider(Analyst analyst) {
        this.analyst = analyst;
    }

    @Override
    public void log(NotificationLogEvent event) {
        analyst.logEvent("notification_opened", Collections.singletonMap("event", event.toString()));
    }
}
