/*
 * Tests FirebaseDynamicLinkHandler on links that may unlock pro for a limited time. open hands a
 * view intent to a new handler and idles the main looper; events are recorded as the name followed
 * by the parameters. availableOnStart builds a new handler over the stored preferences and reads
 * the first availability value its listener receives. The handler must therefore call the listener
 * during setAvailabilityListener, otherwise seen.get(0) throws.
 */
package links.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import links.firebase.preferences.SharedLinkPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnlockProLinkTest {
    private final List<String> events = new ArrayList<>();
    private final List<Boolean> availability = new ArrayList<>();

    /**
     * A new handler for each link; idling lets any work it posted to the main looper finish before
     * the caller reads the results.
     */
    private FirebaseDynamicLinkHandler open(String link) {
        FirebaseDynamicLinkHandler handler = new FirebaseDynamicLinkHandler(RuntimeEnvironment.getApplication(),
                (name, params) -> events.add(name + " " + params));
        handler.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        shadowOf(Looper.getMainLooper()).idle();
        return handler;
    }

    /** What a new start (a new handler over the kept preferences) tells MainActivity. */
    private boolean availableOnStart() {
        List<Boolean> seen = new ArrayList<>();
        new FirebaseDynamicLinkHandler(RuntimeEnvironment.getApplication(), (name, params) -> { })
                .setAvailabilityListener(seen::add);
        return seen.get(0);
    }

    @Test
    public void proLinkUnlocksForItsDurationAndNotAfter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing is unlocked before a link is opened.
        assertFalse(availableOnStart());

        long before = System.currentTimeMillis();
        FirebaseDynamicLinkHandler handler = open("https://studio.example/unlockpro?duration=2");
        handler.setAvailabilityListener(availability::add);
        assertEquals(List.of(true), availability);
        long expiry = new SharedLinkPreferences(app).getExpiryTime();
        // A duration of 2 means 2000 ms: the stored expiry must fall between 2000 ms after the
        // start and 2000 ms after handling.
        assertTrue(expiry >= before + 2000 && expiry <= System.currentTimeMillis() + 2000);
        // The source and link_id parameters both carry the full link.
        assertEquals(List.of("dynamic_link_unlock_pro {source=https://studio.example/unlockpro?duration=2, link_id=https://studio.example/unlockpro?duration=2}"), events);
        // The unlock is stored, so a new handler reports it.
        assertTrue(availableOnStart());

        // Real time: the test sleeps until 100 ms past the expiry, about 2 seconds.
        Thread.sleep(expiry - System.currentTimeMillis() + 100);
        assertFalse(availableOnStart());
    }

    @Test
    public void otherLinksUnlockNothing() {
        // No duration parameter, so nothing is unlocked.
        FirebaseDynamicLinkHandler handler = open("https://studio.example/unlockpro");
        handler.setAvailabilityListener(availability::add);
        // No listener is attached for this link, so it adds nothing to availability.
        open("https://studio.example/songs?id=3");
        // A link with no duration, or a zero one, gives no unlock.
        open("https://studio.example/unlockpro?duration=0").setAvailabilityListener(availability::add);
        // One false from each of the two handlers that got a listener.
        assertEquals(List.of(false, false), availability);
        // Exactly two of the three opens log a dynamic_link_opened event.
        assertEquals(2, events.stream().filter(e -> e.startsWith("dynamic_link_opened")).count());
    }
}
