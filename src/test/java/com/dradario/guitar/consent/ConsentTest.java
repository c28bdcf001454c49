/*
 * Runs the GDPR consent flow against a local ConsentServer that answers for a given country. setUp
 * sets the default locale to a country without a rule, so only the server's answer decides whether
 * a dialog is needed. startIn points the guitar.consent.url property at the server before building
 * and initialising a GdprManagerImpl, then adds a listener that logs each consent callback as a
 * string in answers, while a stub Analyst logs analytics events into events. awaitMain drives the
 * main looper while background work completes. tearDown undoes the shared state (the
 * ConsentController singleton's listener and session, the system property, the locale and the
 * server) so tests do not leak into each other.
 */
package com.dradario.guitar.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import com.dradario.gdpr.android.controller.ConsentController;
import com.dradario.gdpr.android.controller.ConsentListener;
import com.dradario.gdpr.android.views.ConsentDialog;
import com.dradario.gdpr.base.ConsentState;
import com.dradario.gdpr.base.LinkItem;
import com.dradario.guitar.game.player.R;

import f.sdk.analytics.Analyst;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.consent.ConsentServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsentTest {
    /**
     * Consent callbacks in arrival order, each recorded as 'changed', 'ads' or 'updated' with the
     * accepted flag, or as 'closed'.
     */
    private final List<String> answers = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    /**
     * Captured at construction so tearDown can restore the default that setUp and the tests
     * change.
     */
    private final Locale locale = Locale.getDefault();
    private ConsentServer server;

    private final ConsentListener listener = new ConsentListener() {
        @Override
        public void onConsentChanged(boolean accepted) {
            answers.add("changed " + accepted);
        }

        @Override
        public void onConsentClosed() {
            answers.add("closed");
        }

        @Override
        public void onAdsConsentChanged(boolean accepted) {
            answers.add("ads " + accepted);
        }

        @Override
        public void onConsentUpdated(boolean accepted) {
            answers.add("updated " + accepted);
        }
    };

    /**
     * Events are appended under a lock on the list because they may be logged off the main thread,
     * and every read in the tests takes the same lock.
     */
    private final Analyst analyst = new Analyst() {
        @Override
        public void logEvent(String event, Map<String, ?> params) {
            synchronized (events) {
                events.add(event + " " + params);
            }
        }
    };

    @Before
    public void setUp() {
        // The locale's country has no rule: only the consent service's answer calls for a dialog.
        Locale.setDefault(Locale.JAPAN);
    }

    @After
    public void tearDown() {
        // ConsentController is a process-wide singleton, so the listener is removed and the
        // controller closed before the next test builds a new manager on it.
        ConsentController.INSTANCE.removeListener(listener);
        ConsentController.INSTANCE.close(1000);
        System.clearProperty("guitar.consent.url");
        Locale.setDefault(locale);
        if (server != null) {
            server.close();
        }
    }

    /**
     * init runs before addListener, the same order the restart in the first test uses, where
     * adding the listener delivers the kept answer at once.
     */
    private GdprManager startIn(String country) throws Exception {
        server = new ConsentServer(country);
        System.setProperty("guitar.consent.url", server.url());
        GdprManager gdpr = new GdprManagerImpl(RuntimeEnvironment.getApplication());
        gdpr.init(analyst);
        gdpr.addListener(listener);
        return gdpr;
    }

    /**
     * One ad partner and one analytics partner. The first test clicks the ad partner's row and
     * expects its link to open.
     */
    private static ConsentState privacySettings() {
        return new ConsentState(
                Collections.singletonList(new LinkItem("Ad partner", "https://ads.example/privacy")),
                Collections.singletonList(new LinkItem("Analytics partner", "https://analytics.example/privacy")));
    }

    /**
     * Idles the main looper and sleeps 25 ms, up to 200 times (about 5 s), then idles once more.
     * It returns without failing on a timeout and leaves the following assertions to report it.
     */
    private static void awaitMain(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the next activity intent recorded on the application, so each call checks the link
     * opened by the click just before it. A click that opened nothing fails on assertNotNull.
     */
    private static String nextOpenedUrl(Application app) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void firstStartInGdprCountryShowsConsentAndKeepsTheAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GdprManager gdpr = startIn("DE");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        gdpr.showConsentDialog(privacySettings());
        // The dialog appears only after the server answers, so the test waits for it rather than
        // idling once.
        awaitMain(() -> ShadowDialog.getLatestDialog() != null);

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof ConsentDialog);
        assertTrue(shown.isShowing());
        assertTrue(gdpr.isConsentRequired());
        assertTrue(gdpr.isActionRequired());
        assertEquals("Guitar respects your privacy", ((TextView) shown.findViewById(R.id.gdpr_title)).getText().toString());
        // Germany's age of consent, as the consent service answered.
        assertTrue(((TextView) shown.findViewById(R.id.gdpr_message)).getText().toString().contains("16 years"));

        // The privacy settings open the legal links and the partners' links.
        shown.findViewById(R.id.gdpr_settings).performClick();
        shown.findViewById(R.id.gdpr_privacy_policy).performClick();
        assertEquals("https://company.example/privacy-policy/", nextOpenedUrl(app));
        shown.findViewById(R.id.gdpr_terms).performClick();
        assertEquals("https://company.example/terms-of-service/", nextOpenedUrl(app));
        // The third child of the advertising section is the first partner row, as the text check
        // on the next line confirms.
        TextView partner = (TextView) ((android.view.ViewGroup) shown.findViewById(R.id.gdpr_settings_advertising)).getChildAt(2);
        assertEquals("Ad partner", partner.getText().toString());
        partner.performClick();
        assertEquals("https://ads.example/privacy", nextOpenedUrl(app));

        // The player allows personalised ads only.
        Switch ads = shown.findViewById(R.id.gdpr_advertising_switch);
        Switch analytics = shown.findViewById(R.id.gdpr_analytics_switch);
        // The advertising switch starts off; the player turns it on and turns analytics off before
        // saving.
        assertFalse(ads.isChecked());
        ads.setChecked(true);
        analytics.setChecked(false);
        shown.findViewById(R.id.gdpr_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(shown.isShowing());
        // Saving closes the dialog and reports ads first, then changed false, then the close.
        assertEquals(List.of("ads true", "changed false", "closed"), answers);
        assertFalse(gdpr.isActionRequired());
        // The analytics event arrives asynchronously, so the test waits for it before checking its
        // parameters under the list's lock.
        awaitMain(() -> {
            synchronized (events) {
                return events.stream().anyMatch(e -> e.startsWith("gdpr_consent_given"));
            }
        });
        synchronized (events) {
            assertTrue(events.toString(), events.contains("gdpr_consent_given {dialog_type=gdpr, ads=true, analytics=false, advertising_id=google_play_services_not_available}"));
        }

        // The next start: the kept answer reaches a new listener, and no dialog comes again.
        ConsentController.INSTANCE.close(1000);
        answers.clear();
        GdprManager again = new GdprManagerImpl(app);
        again.init(analyst);
        again.addListener(listener);
        assertEquals(List.of("ads true", "updated false"), answers);
        again.showConsentDialog(privacySettings());
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is still the one from the first start, so no new dialog was created.
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertFalse(again.isActionRequired());
        activity.finish();
    }

    @Test
    public void countryWithoutRuleShowsNoDialog() throws Exception {
        // Replaces setUp's locale with a country that calls for a dialog, so the outcome depends
        // on the server's JP answer overriding it.
        Locale.setDefault(Locale.GERMANY);
        GdprManager gdpr = startIn("JP");
        Robolectric.buildActivity(Activity.class).setup();
        gdpr.showConsentDialog(privacySettings());
        // Until the service answers, the locale's country (Germany) calls for a dialog.
        awaitMain(() -> !gdpr.isConsentRequired());

        assertFalse(gdpr.isConsentRequired());
        assertFalse(gdpr.isActionRequired());
        // Once the server ruled consent unnecessary, no dialog was ever created and no consent
        // callback fired.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertTrue(answers.isEmpty());
    }
}
