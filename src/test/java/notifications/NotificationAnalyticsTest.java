/*
 * Wires the push analytics as the application does and checks the events they log. analyst records
 * each event as its name followed by its parameters. An opened push goes from OneSignal to the
 * opened handler and is logged with source PUSH. An onboarding notification goes through the
 * registry's static listener and is logged as LOCAL with the onboarding campaign, followed by
 * boarding_push_return. The listener stays in a static field, so tearDown clears it.
 */
package notifications;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.onesignal.OneSignal;

import f.sdk.analytics.Analyst;
import f.sdk.analytics.notification.handler.NotificationOpenedHandler;
import f.sdk.analytics.push.provider.PushProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import notifications.analytics.NotificationAnalystData;
import notifications.analytics.NotificationAnalystRegistry;
import notifications.onboarding.OnboardingPushAnalytics;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationAnalyticsTest {
    private final List<String> events = new ArrayList<>();
    private final Analyst analyst = new Analyst() {
        @Override
        public void logEvent(String event, Map<String, ?> params) {
            events.add(event + " " + params);
        }
    };

    @After
    public void tearDown() {
        // Otherwise later tests would keep logging into this test's analyst.
        NotificationAnalystRegistry.setListener(null);
    }

    @Test
    public void openedPushIsLoggedWithItsSource() {
        // As GuitarApplication sets it up.
        PushProvider pushProvider = new PushProvider(analyst);
        NotificationAnalystRegistry.setListener(new OnboardingPushAnalytics(RuntimeEnvironment.getApplication(), analyst, pushProvider));
        NotificationOpenedHandler openedHandler = new NotificationOpenedHandler(pushProvider);
        // OneSignal starts with the handler registered, as it is in the app.
        OneSignal.startInit(RuntimeEnvironment.getApplication()).setNotificationOpenedHandler(openedHandler).init();

        // OneSignal hands an opened push to its handler.
        openedHandler.notificationOpened(new OneSignal.OSNotificationOpenResult("push-17", "New songs"));
        // This push has no picture or campaign, so both are logged as null.
        assertEquals(List.of("notification_opened {event={text=New songs, picture=null, pushId=push-17, source=PUSH, campaign=null}}"), events);

        // The onboarding's own notification, opened.
        events.clear();
        // Reported as the notification's return; its third value is logged as the pushId.
        NotificationAnalystRegistry.INSTANCE.dispatchReturned(new NotificationAnalystData("Come back", null, "onboarding_return"));
        // Two events, in this order: the opening, then the onboarding return with no parameters.
        assertEquals(List.of(
                "notification_opened {event={text=Come back, picture=null, pushId=onboarding_return, source=LOCAL, campaign=onboarding}}",
                "boarding_push_return {}"), events);
    }
}
