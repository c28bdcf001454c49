/*
 * Checks that RemoteFeatureRepository hands out features parsed from a config served by a local
 * ConfigServer, and from the bundled default config when the server is closed or holds no config.
 * Each test points PromoConfigHelper's url property at the server before apiClient() builds the
 * PromoManager, and tearDown clears the property and closes the server. fetch blocks on the first
 * value of a feature key's stream. The last test also reads the shared in-app subject to check
 * which products were published into it.
 */
package com.dradario.guitar.promo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import app.net.ApiClient;
import com.dradario.advt.promo.feature.AdConfigFeature;
import com.dradario.exitdialog.ExitDialogFeature;
import com.dradario.gdpr.st.PrivacySettingsFeature;
import com.dradario.guitar.domain.inapps.InAppsFeature;
import com.dradario.guitar.domain.multisubscription.MultisubscriptionFeature;
import com.dradario.guitar.ui.game.score.feature.LevelsFeature;
import com.dradario.guitar.ui.game.score.feature.MultiplierFeature;
import com.dradario.guitar.ui.onboarding.features.OnboardingFeature;
import com.dradario.guitar.ui.specialoffer.SpecialOfferFeature;
import com.dradario.guitar.ui.splitscreen.features.SplitScreenFeature;
import com.dradario.inapplibrary.InAppProduct;
import com.dradario.moreapps.model.entity.MoreAppsFeature;
import com.dradario.promo.crosspromo.CrossPromo;
import com.dradario.support.SupportFeature;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function0;
import lib.common.promo.billing.BillingController;
import lib.common.promo.config.PromoConfigHelper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import server.config.ConfigServer;

/**
 * Runs under a plain Application, so the program's own application class and its start-up are not
 * used.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteFeatureRepositoryTest {
    // What di/ConfigUrlProvider and di/DefaultConfigPathProvider give.
    private static final String CONFIG_URL = "https://subscriptions.example/applications/78/config";
    private static final String DEFAULT_CONFIG_PATH = "config/default.json";

    /**
     * JUnit makes a new instance for each test method, so each test gets its own ConfigServer,
     * closed in tearDown.
     */
    private final ConfigServer server;
    private final io.reactivex.subjects.BehaviorSubject<Function0<List<InAppProduct>>> inApps = io.reactivex.subjects.BehaviorSubject.create();

    public RemoteFeatureRepositoryTest() throws Exception {
        server = new ConfigServer();
    }

    @After
    public void tearDown() {
        // The url property is process-wide; clearing it keeps one test's server url from reaching
        // the next test's PromoManager.
        System.clearProperty(PromoConfigHelper.CONFIG_URL_PROPERTY);
        server.close();
    }

    /**
     * Each test sets the url property before calling this, since the property is what points the
     * PromoManager at the local server.
     */
    private ApiClient apiClient() {
        PromoManager promoManager = new PromoManager(RuntimeEnvironment.getApplication(),
                new CrossPromo(RuntimeEnvironment.getApplication()), CONFIG_URL, DEFAULT_CONFIG_PATH, new BillingController() { },
                new PromoAnalyticsTracker(), inApps, (event, params) -> { });
        return new RemoteFeatureRepository(promoManager);
    }

    /**
     * Blocks for the first value of the feature's stream; after 20 seconds without one, timeout
     * turns the wait into an error and the test fails instead of hanging.
     */
    private static <T> T fetch(ApiClient client, String key, Class<T> type) {
        return client.fetch(key, type).timeout(20, TimeUnit.SECONDS).blockingFirst();
    }

    /**
     * Copies each event point's value in order, e.g. the served [{point: 15}, {point: 25}] gives
     * {15, 25}.
     */
    private static int[] points(LevelsFeature levels) {
        int[] points = new int[levels.getEventPoints().length];
        for (int i = 0; i < points.length; i++) {
            points[i] = levels.getEventPoints()[i].getPoint();
        }
        return points;
    }

    @Test
    public void theLevelsFeatureComesFromTheConfigServer() {
        server.putConfig(ConfigServer.APPLICATION_ID, "{\"levels\": {"
                + "\"eventPoints\": [{\"point\": 15}, {\"point\": 25}],"
                + "\"levelIndices\": [0, 40, 90]}}");
        // Set after the config is stored and before apiClient() builds the PromoManager.
        System.setProperty(PromoConfigHelper.CONFIG_URL_PROPERTY, server.configUrl(ConfigServer.APPLICATION_ID));

        LevelsFeature levels = fetch(apiClient(), new LevelsFeature().getKey(), LevelsFeature.class);

        assertArrayEquals(new int[]{15, 25}, points(levels));
        assertArrayEquals(new Integer[]{0, 40, 90}, levels.getLevelIndices());
    }

    @Test
    public void withTheServerDownTheLevelsFeatureComesFromTheDefaultConfig() {
        System.setProperty(PromoConfigHelper.CONFIG_URL_PROPERTY, server.configUrl(ConfigServer.APPLICATION_ID));
        // Closing the server after taking its url leaves a url nothing answers, so the values
        // asserted below come from DEFAULT_CONFIG_PATH: five points of 10 and indices 0 to 1000.
        server.close();

        LevelsFeature levels = fetch(apiClient(), new LevelsFeature().getKey(), LevelsFeature.class);

        assertArrayEquals(new int[]{10, 10, 10, 10, 10}, points(levels));
        assertArrayEquals(new Integer[]{0, 100, 250, 500, 1000}, levels.getLevelIndices());
    }

    @Test
    public void everyFeatureOfTheDefaultConfigArrivesAndTheInAppsArePublished() {
        // the server holds no config for this application: it answers 404
        System.setProperty(PromoConfigHelper.CONFIG_URL_PROPERTY, server.configUrl(ConfigServer.APPLICATION_ID));
        // One client serves every fetch below, so each feature comes out of the same loaded
        // default config.
        ApiClient client = apiClient();

        assertEquals(Boolean.TRUE, fetch(client, new OnboardingFeature().getKey(), OnboardingFeature.class).getEnabled());
        assertEquals("guitar.game.yearly.3dt", fetch(client, new SpecialOfferFeature().getKey(), SpecialOfferFeature.class).getInappId());
        assertEquals(2, fetch(client, new SplitScreenFeature().getKey(), SplitScreenFeature.class).getPointTitles().length);
        assertEquals(10, fetch(client, new MultiplierFeature().getKey(), MultiplierFeature.class).getX4());
        assertEquals("https://gdpr.company.example/advertising",
                fetch(client, new PrivacySettingsFeature().getKey(), PrivacySettingsFeature.class).getAdvtLinks()[0].getUrl());
        assertEquals(true, fetch(client, new MultisubscriptionFeature().getKey(), MultisubscriptionFeature.class).getEnabled());
        assertEquals(4, fetch(client, new InAppsFeature().getKey(), InAppsFeature.class).getInappsSet().getValues().length);
        assertEquals("support@support.example", fetch(client, new SupportFeature().getKey(), SupportFeature.class).getEmail());
        assertEquals(false, fetch(client, new MoreAppsFeature().getKey(), MoreAppsFeature.class).getShowBackButton());
        assertNotNull(fetch(client, new AdConfigFeature().getKey(), AdConfigFeature.class));
        assertNotNull(fetch(client, new ExitDialogFeature().getKey(), ExitDialogFeature.class).getExitApps());

        List<String> ids = new ArrayList<>();
        // The subject's first value is a function returning the product list; each product becomes
        // "id type" in the order the list gives them.
        for (InAppProduct product : inApps.blockingFirst().invoke()) {
            ids.add(product.getId() + " " + product.getType());
        }
        // Three store products plus a fake one, each typed subs or inapp.
        assertEquals(List.of("guitar.game.yearly.3dt subs", "guitar.game.monthly subs", "guitar.game.lifetime inapp", "fake_subscription subs"), ids);
    }
}
