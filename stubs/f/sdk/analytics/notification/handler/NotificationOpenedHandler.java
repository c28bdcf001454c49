// Stand-in: the maker's handler of opened push notifications (push service that can't be had): it logs the opened notification.
package f.sdk.analytics.notification.handler;

import analyst.messaging.notifications.model.NotificationLogEvent;
import com.onesignal.OneSignal;
import f.sdk.analytics.push.provider.PushProvider;

public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    private final PushProvider pushProvider;

    public NotificationOpenedHandler(PushProvider pushProvider) {
        this.pushProvider = pushProvider;
    }

    @Override
    public void notificationOpened(OneSignal.OSNotificationOpenResult result) {
        pushProvider.log(new NotificationLogEvent(result.text, null, result.notificationId, NotificationLogEvent.Source.PUSH, null));
    }
}
