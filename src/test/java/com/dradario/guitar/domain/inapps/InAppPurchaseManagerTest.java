/*
 * Drives InAppPurchaseManager through one subscription purchase under Robolectric, with the
 * store's answer switched by GooglePlayStore.setPurchaseSucceeds. setUp builds the manager over a
 * two-product list, makes io work run at once and attaches a started activity. buy() requests the
 * SKU and drains the main looper, so a callback has run before any assertion. The tests compare
 * callbacks, saved flags, the purchase stream and analytics events for a paid and an unpaid
 * outcome.
 */
package com.dradario.guitar.domain.inapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import app.analytics.events.AnalyticsEvent;
import app.store.GooglePlayStore;

import com.dradario.inapplibrary.InAppProduct;
import com.dradario.inapplibrary.converter.InAppConverter;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InAppPurchaseManagerTest {
    /**
     * The first of the two products the manager is given; getPrice and requestPurchase both use
     * it.
     */
    private static final String SKU = "guitar.game.yearly.3dt";

    private final Application application = RuntimeEnvironment.getApplication();
    private final InAppPreferences preferences = new InAppPreferences(application);
    private final List<AnalyticsEvent> events = new ArrayList<>();
    /**
     * Set only by buy()'s callbacks; each test instance starts with them false and null.
     */
    private boolean paid;
    private Throwable error;
    private InAppPurchaseManager manager;

    @Before
    public void setUp() {
        // the product list is read on the io scheduler: run it at once
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // the arguments ComponentRegistry's InAppsBillingFactory passes
        Function0<List<InAppProduct>> inApps = () -> List.of(
                new InAppProduct(SKU, "subs"), new InAppProduct("guitar.game.monthly", "subs"));
        // events::add is the tracker, so each analytics event the manager sends lands in events.
        manager = new InAppPurchaseManager(io.reactivex.Observable.just(inApps), application, preferences, new InAppConverter(), events::add);
        // the store shows its purchase flow over the activity in front
        manager.attach(Robolectric.buildActivity(Activity.class).setup().get());
        // Runs the main-thread work queued while the activity was set up and attached, before any
        // test body starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Puts the store flag back so the next test starts with purchases not succeeding.
        GooglePlayStore.setPurchaseSucceeds(false);
        // Drops the trampoline io handler so it does not reach other test classes.
        RxJavaPlugins.reset();
    }

    private void buy() {
        manager.requestPurchase(SKU, "test", () -> {
            paid = true;
            return Unit.INSTANCE;
        }, throwable -> {
            error = throwable;
            return Unit.INSTANCE;
        });
        // The result arrives on the main looper; idling it runs the success or error callback
        // before buy() returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPurchaseTheStoreLetsSucceedTurnsPremiumOn() {
        assertEquals("$29.99", manager.getPrice(SKU));
        // blockingFirst takes the first value the stream gives, here the state before any
        // purchase.
        assertFalse(manager.getPurchaseObservable().blockingFirst());
        GooglePlayStore.setPurchaseSucceeds(true);

        buy();

        assertTrue(paid);
        assertNull(error);
        assertTrue(preferences.isInAppPurchased());
        assertTrue(preferences.isPremium());
        assertTrue(manager.getPurchaseObservable().blockingFirst());
        // A successful purchase sends exactly one analytics event.
        assertEquals(1, events.size());
    }

    @Test
    public void otherwiseThePurchaseEndsUnpaidAndPremiumStaysOff() {
        // The store flag was left false, so only the error callback runs and nothing is saved as
        // paid.
        buy();

        assertFalse(paid);
        assertNotNull(error);
        assertFalse(preferences.isPremium());
        assertFalse(manager.getPurchaseObservable().blockingFirst());
    }
}
