/*
 * Loads the onboarding pages through a model that fetches remote features from a local
 * ConfigServer, found through the config-URL system property, and blocks on the result for up to
 * 20 seconds. One test serves a config whose "onboarding_feature_new" lists three pages, one of
 * them missing its description and button title. It checks that given fields pass through, that
 * missing ones fall back to string resources, and that the third page is the trial page carrying
 * the switch flag and animation timeout. The other test points the property at the server and then
 * closes it, so every page shows resource strings and the bundled drawable. tearDown clears the
 * property and closes the server.
 */
package com.dradario.guitar.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dradario.guitar.game.player.R;
import com.dradario.guitar.onboarding.page.OnboardingPage;

import java.util.List;
import java.util.concurrent.TimeUnit;

import lib.common.promo.config.PromoConfigHelper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import server.config.ConfigServer;

/** The onboarding pages: texts from the remote feature "onboarding_feature_new", string fallbacks without it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnboardingPagesTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server.
     */
    private final ConfigServer server;
    private final Application application = RuntimeEnvironment.getApplication();

    public OnboardingPagesTest() throws Exception {
        server = new ConfigServer();
    }

    @After
    public void tearDown() {
        // Clearing the property keeps a later test from reading this server's address.
        System.clearProperty(PromoConfigHelper.CONFIG_URL_PROPERTY);
        server.close();
    }

    private List<OnboardingPage> pages() {
        OnboardingModelImpl model = OnboardingTestSupport.model(application,
                OnboardingTestSupport.remoteFeatures(application), new OnboardingTestSupport.VersionHandler(),
                new OnboardingTestSupport.TutorialFlag(false));
        // getPages is a Single: the timeout turns a hang into a failure after 20 seconds, and
        // blockingGet rethrows any error, so a failed load fails the test instead of returning a
        // list.
        return model.getPages().timeout(20, TimeUnit.SECONDS).blockingGet();
    }

    @Test
    public void thePagesShowTheRemoteFeaturesTexts() {
        // The second page gives only a title. The third page's description holds an escaped \n in
        // the JSON, which reaches getDescription as a real line break.
        server.putConfig(ConfigServer.APPLICATION_ID, "{\"onboarding_feature_new\": {"
                + "\"enabled\": true, \"trial_switch_enabled\": true, \"time_out_animation\": 500,"
                + "\"pages\": ["
                + "{\"title\": \"Rock on\", \"description\": \"Real songs\", \"btn_title\": \"Next\"},"
                + "{\"title\": \"Every day\"},"
                + "{\"title\": \"Go premium\", \"description\": \"All songs\\nNo ads\", \"btn_title\": \"Try it\"}]}}");
        // The property is set after the config is stored and before pages() builds the model, so
        // the model's fetch reads this server's config.
        System.setProperty(PromoConfigHelper.CONFIG_URL_PROPERTY, server.configUrl(ConfigServer.APPLICATION_ID));

        List<OnboardingPage> pages = pages();

        assertEquals(3, pages.size());
        assertEquals("Rock on", pages.get(0).getTitle());
        assertEquals("Real songs", pages.get(0).getDescription());
        assertEquals("Next", pages.get(0).getBtnTitle());
        // what the remote page leaves out falls back to the strings
        assertEquals("Every day", pages.get(1).getTitle());
        // The missing description and button title become the page-2 description string and the
        // common next-button string.
        assertEquals(application.getString(R.string.new_onboarding_descr_page2), pages.get(1).getDescription());
        assertEquals(application.getString(R.string.new_onboarding_btn_title), pages.get(1).getBtnTitle());
        OnboardingPage trial = pages.get(2);
        // Page 2 is the trial page; its switch flag and 500 animation timeout come from the
        // feature's top-level fields, not from the page entry.
        assertTrue(trial.isTrial());
        assertEquals("Go premium", trial.getTitle());
        assertEquals("All songs\nNo ads", trial.getDescription());
        assertEquals("Try it", trial.getBtnTitle());
        assertTrue(trial.getTrialSwitchEnabled());
        assertEquals(500L, trial.getTimeOutAnimation());
    }

    @Test
    public void withoutTheRemoteFeatureThePagesShowTheFallbackStrings() {
        // the server is down: the default config's feature has no pages
        System.setProperty(PromoConfigHelper.CONFIG_URL_PROPERTY, server.configUrl(ConfigServer.APPLICATION_ID));
        // Closing the server after its URL is set makes the config request fail, which leaves the
        // default config.
        server.close();

        List<OnboardingPage> pages = pages();

        assertEquals(3, pages.size());
        assertEquals(application.getString(R.string.new_onboarding_title_page1), pages.get(0).getTitle());
        assertEquals(application.getString(R.string.new_onboarding_descr_page1), pages.get(0).getDescription());
        assertEquals(application.getString(R.string.new_onboarding_title_page2), pages.get(1).getTitle());
        // Only the last fallback page is the trial page.
        assertFalse(pages.get(1).isTrial());
        OnboardingPage trial = pages.get(2);
        assertTrue(trial.isTrial());
        assertEquals(application.getString(R.string.new_onboarding_trial_title), trial.getTitle());
        assertEquals(application.getString(R.string.new_onboarding_trial_description), trial.getDescription());
        assertEquals(application.getString(R.string.new_onboarding_btn_trial_title), trial.getBtnTitle());
        // The fallback trial image is an android.resource URI naming the package, the resource
        // type and the drawable name.
        assertEquals("android.resource://com.dradario.guitar.game.player/drawable/ic_onboarding_new_page3",
                trial.getImageUri().toString());
    }
}
