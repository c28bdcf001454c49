/*
 * Runs the custom promos engine end to end under Robolectric. Each test serves a JSON config from
 * a local ConfigServer, builds a PromoManager pointed at it and waits for it to initialize, then
 * feeds events through its config helper and checks what shows. Alert tests read the latest dialog
 * and tap its buttons; the flow test registers a SpecialOfferPromo on a recording navigator and
 * drives it with screen changes. Analytics event names collect in a list per test instance, and
 * tearDown clears the url property and closes the server. The last test checks a Room database's
 * callbacks and one row round trip.
 */
package com.dradario.custompromos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.events.EventData;
import app.navigation.ScreenChange;
import app.navigation.ScreenChangeListener;
import app.navigation.ScreenNavigator;
import app.screens.Screen2;
import app.screens.ScreenParams;

import com.dradario.custompromos.session.UserActivityDatabase;
import com.dradario.custompromos.session.UserActivityEntity;
import com.dradario.guitar.promo.PromoAnalyticsTracker;
import com.dradario.guitar.promo.PromoManager;
import com.dradario.guitar.promo.special.SpecialOfferPromo;
import com.dradario.guitar.promo.transition.EventForwardingListener;
import com.dradario.inapplibrary.InAppProduct;
import com.dradario.promo.crosspromo.CrossPromo;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import lib.common.promo.billing.BillingController;
import lib.common.promo.config.PromoConfigHelper;
import lib.core.promos.engine.flow.PromoHandlerCollection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.config.ConfigServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomPromosTest {
    /**
     * Passed to PromoManager as its config url; the local server's url reaches it through the
     * system property set in promoManager.
     */
    private static final String CONFIG_URL = "https://subscriptions.example/applications/78/config";

    /** An alert promo on every push of a screen, at most one impression; accepting opens the url. */
    private static final String ALERT_CONFIG = "{\"custom_promos\": {"
            + "\"campaigns\": [{\"type\": \"external\", \"id\": \"c1\", \"name\": \"Lesson\", \"slug\": \"lesson\","
            + " \"status\": \"running\", \"target_users\": \"all\", \"placements\": [{\"id\": \"p1\"}], \"segments\": [],"
            + " \"limits\": [{\"id\": \"l1\"}], \"promo_template\": {\"id\": \"t1\"}, \"load_timeout_seconds\": 5,"
            + " \"url\": \"https://guitar.example/lesson\"}],"
            + "\"ad-placements\": [{\"id\": \"p1\", \"name\": \"Push\", \"slug\": \"on_push\", \"type\": \"repeated\","
            + " \"event_name\": \"onPushScreen\", \"start_events_count\": 1, \"delta_events_count\": 1}],"
            + "\"promo-templates\": [{\"type\": \"regular\", \"id\": \"t1\", \"name\": \"Alert\", \"slug\": \"alert\","
            + " \"creatives\": [{\"type\": \"system_alert\", \"id\": \"cr1\", \"name\": \"Alert\", \"slug\": \"alert\","
            + " \"title_text\": \"New lesson\", \"body_text\": \"Learn a new song\", \"action_button_text\": \"Open\","
            + " \"close_button_text\": \"Later\"}]}],"
            + "\"segments\": [],"
            + "\"limits\": [{\"id\": \"l1\", \"name\": \"Once\", \"slug\": \"once\", \"type\": \"impressions\", \"value\": 1}]"
            + "}}";

    /** A subscription campaign on the alert's placement and template; the app does not support the type. */
    private static final String SUBSCRIPTION_CAMPAIGN = "{\"type\": \"subscription\", \"id\": \"c3\", \"name\": \"Premium\","
            + " \"slug\": \"premium\", \"placements\": [{\"id\": \"p1\"}], \"segments\": [], \"limits\": [],"
            + " \"promo_template\": {\"id\": \"t1\"}}";

    /** The special offer flow step on the second screen push. */
    private static final String FLOW_CONFIG = "{\"custom_promos\": {"
            + "\"campaigns\": [{\"type\": \"custom\", \"id\": \"c2\", \"name\": \"Offer\", \"slug\": \"offer\","
            + " \"placements\": [{\"id\": \"p2\"}], \"segments\": [], \"limits\": [],"
            + " \"custom_type\": \"special_offer_promo\"}],"
            + "\"ad-placements\": [{\"id\": \"p2\", \"name\": \"Second push\", \"slug\": \"second_push\","
            + " \"type\": \"fixed_set\", \"event_name\": \"onPushScreen\", \"event_numbers\": [2]}],"
            + "\"promo-templates\": [], \"segments\": [], \"limits\": []"
            + "}}";

    private final ConfigServer server;
    /**
     * Holds only event names, filled by the analytics lambda given to PromoManager; tests check
     * names with contains, so neither order nor count is checked.
     */
    private final List<String> analytics = new ArrayList<>();

    /**
     * JUnit 4 makes a new instance for each test, so each test has its own server and analytics
     * list.
     */
    public CustomPromosTest() throws Exception {
        server = new ConfigServer();
    }

    @After
    public void tearDown() {
        // A system property lasts for the whole JVM, so clearing it keeps one test's server url
        // out of the next test's manager.
        System.clearProperty(PromoConfigHelper.CONFIG_URL_PROPERTY);
        server.close();
    }

    /**
     * The foreground activity the tests start, over which the promo dialogs show and from which
     * the accepted alert starts its intent.
     */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so AppCompat's delegate finds an AppCompat theme when it
            // sets up the window.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    /** A promo manager on the config that the local config server serves, set up and loaded. */
    private PromoManager promoManager(String config) {
        // The config is stored under APPLICATION_ID, and the url handed over on the next line is
        // that same id's, so the manager fetches exactly this config.
        server.putConfig(ConfigServer.APPLICATION_ID, config);
        System.setProperty(PromoConfigHelper.CONFIG_URL_PROPERTY, server.configUrl(ConfigServer.APPLICATION_ID));
        // No value is ever pushed into this subject in these tests, so no in-app product list is
        // supplied.
        io.reactivex.subjects.BehaviorSubject<Function0<List<InAppProduct>>> inApps = io.reactivex.subjects.BehaviorSubject.create();
        PromoManager manager = new PromoManager(RuntimeEnvironment.getApplication(),
                new CrossPromo(RuntimeEnvironment.getApplication()), CONFIG_URL, "config/default.json",
                new BillingController() { }, new PromoAnalyticsTracker(), inApps,
                (event, params) -> analytics.add(event));
        // Blocks up to 20 seconds; a timeout throws and a false result fails the assertion, so no
        // test runs against an uninitialized manager.
        assertTrue(manager.observeInitialized().timeout(20, TimeUnit.SECONDS).blockingGet());
        manager.complete();
        return manager;
    }

    private static void event(PromoManager manager, String name) {
        manager.getConfigHelper().onEvent(EventData.of(name));
        // Idling the main looper runs whatever the engine posted for the event, so a dialog or
        // screen is in place before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog still returns a dismissed dialog, so one no longer showing counts as
        // none; the cast expects the latest dialog to be an AlertDialog.
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    /**
     * Placement p1 is repeated with start 1 and delta 1, so every onPushScreen qualifies, while
     * limit l1 allows one impression: the first push shows the alert, the second shows nothing.
     */
    @Test
    public void theCampaignShowsItsAlertAtItsPlacementAndNotPastItsLimit() {
        PromoManager manager = promoManager(ALERT_CONFIG);
        Robolectric.buildActivity(HostActivity.class).setup();

        // Not its placement's event: nothing shows.
        event(manager, "onPopScreen");
        assertNull(shownDialog());

        event(manager, "onPushScreen");
        AlertDialog dialog = shownDialog();
        assertNotNull(dialog);
        assertEquals("Learn a new song", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Open", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // The negative button carries close_button_text "Later"; the test expects the tap to
        // dismiss the dialog and log PROMO_CLOSED.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(analytics.contains("PROMO_IMPRESSION"));
        assertTrue(analytics.contains("PROMO_CLOSED"));

        // The one impression the limit allows is spent.
        event(manager, "onPushScreen");
        assertNull(shownDialog());
    }

    @Test
    public void anUnsupportedCampaignLeavesTheOthersShowing() {
        // The replace puts campaign c3 at the front of the campaigns array, sharing placement p1
        // and template t1 with c1; the alert still showing means c3's type does not stop c1 from
        // being served.
        PromoManager manager = promoManager(ALERT_CONFIG.replace("\"campaigns\": [",
                "\"campaigns\": [" + SUBSCRIPTION_CAMPAIGN + ", "));
        Robolectric.buildActivity(HostActivity.class).setup();

        event(manager, "onPushScreen");
        AlertDialog dialog = shownDialog();
        assertNotNull(dialog);
        assertEquals("Learn a new song", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void acceptingTheAlertOpensTheCampaignUrl() {
        PromoManager manager = promoManager(ALERT_CONFIG);
        // The controller is kept so the test can read the intent started from this activity.
        ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class).setup();

        event(manager, "onPushScreen");
        AlertDialog dialog = shownDialog();
        assertNotNull(dialog);
        // The positive button carries action_button_text "Open"; the test expects it to start a
        // VIEW intent for the campaign's url and close the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(host.get()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://guitar.example/lesson", opened.getDataString());
        assertFalse(dialog.isShowing());
        assertTrue(analytics.contains("PROMO_CLICKED"));
    }

    @Test
    public void aScreenTransitionReachesTheFlowAndOpensTheSpecialOffer() {
        // Placement p2 is fixed_set with event_numbers [2], so only the second onPushScreen
        // qualifies.
        PromoManager manager = promoManager(FLOW_CONFIG);
        Robolectric.buildActivity(HostActivity.class).setup();

        List<Screen2> shown = new ArrayList<>();
        ScreenNavigator navigator = new ScreenNavigator() {
            @Override
            public void showScreen(Screen2 screen, ScreenParams options) {
                shown.add(screen);
            }

            @Override
            public boolean onBackPressed() {
                return false;
            }

            @Override
            public void addListener(ScreenChangeListener listener) {
            }
        };
        PromoHandlerCollection handlers = new PromoHandlerCollection();
        // The helper's handlers become a collection holding just this SpecialOfferPromo, so an
        // offer it shows lands in the shown list.
        handlers.addHandler(new SpecialOfferPromo(navigator));
        manager.getConfigHelper().setHandlers(handlers);

        List<ScreenChange> changes = new ArrayList<>();
        // Each screen change goes to changes::add and to the config helper, where the test expects
        // it to become the onPushScreen event the placement counts.
        EventForwardingListener listener = new EventForwardingListener(changes::add, manager.getConfigHelper());

        listener.onScreenChanged(new ScreenChange(Screen2.SONG_BOOK, Screen2.GAME));
        shadowOf(Looper.getMainLooper()).idle();
        // The first change is occurrence 1, which event_numbers [2] does not take.
        assertTrue(shown.isEmpty());

        // The second push is the placement's event.
        listener.onScreenChanged(new ScreenChange(Screen2.GAME, Screen2.CHORD_MODE));
        shadowOf(Looper.getMainLooper()).idle();
        // Both changes reached the first argument whether or not a promo showed.
        assertEquals(2, changes.size());
        assertEquals(List.of(Screen2.SPECIAL_OFFER), shown);
        assertTrue(analytics.contains("PROMO_IMPRESSION"));
    }

    @Test
    public void theUserActivityDatabaseRunsItsCallbacks() {
        List<String> calls = new ArrayList<>();
        // allowMainThreadQueries lets the DAO calls below run on the test thread; the callback
        // records each Room callback it receives.
        UserActivityDatabase database = Room.databaseBuilder(RuntimeEnvironment.getApplication(),
                        UserActivityDatabase.class, "activity_test")
                .allowMainThreadQueries()
                .addCallback(new RoomDatabase.Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        calls.add("create");
                    }

                    @Override
                    public void onOpen(@NonNull SupportSQLiteDatabase db) {
                        calls.add("open");
                    }
                })
                .build();
        // Room opens the database lazily, so this first DAO call is what runs onCreate for the new
        // file and then onOpen.
        database.userActivityDao().insert(new UserActivityEntity(1000L, 60L, 1L));

        // A fresh database gets both callbacks, create before open.
        assertEquals(List.of("create", "open"), calls);
        List<UserActivityEntity> all = database.userActivityDao().getAll();
        assertEquals(1, all.size());
        // The second constructor argument is the value that comes back as getLengthInSeconds.
        assertEquals(60L, all.get(0).getLengthInSeconds());
        database.close();
    }
}
