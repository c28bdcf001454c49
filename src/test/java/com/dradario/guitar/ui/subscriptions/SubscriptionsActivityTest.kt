/*
 * A Robolectric test that opens the subscription screen from the intent its start helper produces.
 * It then checks the two product cards, the analytics event sent on display, the delayed close
 * button and the back key. App's container provides every dependency the screen looks up. setUp
 * must assign App.billing before the activity is built, because the billing binding dereferences
 * it with !!.
 */
package com.dradario.guitar.ui.subscriptions

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.billing.BillingManager
import app.events.analytics.AnalyticsSender
import app.net.ApiClient
import com.dradario.guitar.dialogs.LifecycleListenerGroup
import com.dradario.guitar.domain.inapps.InAppPreferences
import com.dradario.guitar.domain.inapps.InAppPurchaseManager
import com.dradario.guitar.game.player.R
import com.dradario.guitar.ui.base.UiCallback
import com.dradario.inapplibrary.InAppProduct
import com.dradario.inapplibrary.converter.InAppConverter
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinAware
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The subscription screen as its Companion starts it, over the app's billing (InAppPurchaseManager
 * on the store stand-in), its dependencies taken from a container with the bindings it looks up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SubscriptionsActivityTest.App::class)
class SubscriptionsActivityTest {

    class App : Application(), KodeinAware {
        var billing: BillingManager? = null
        /**
         * Event names only; the AnalyticsSender binding drops parameters.
         */
        val events = mutableListOf<String>()
        override val kodein by lazy {
            Kodein {
                // The factory's Activity argument is ignored, so every screen gets the single
                // manager set in setUp.
                bind<BillingManager>() with factory { _: Activity -> billing!! }
                // the remote config gives no "subscriptions" feature: the screen's defaults stand
                bind<ApiClient>() with instance(object : ApiClient {
                    override fun <T> fetch(slug: String, dbo: Class<T>): Observable<T> =
                        Observable.error(IllegalStateException("no $slug"))
                })
                // A provider, so each lookup gets a new LifecycleListenerGroup.
                bind<UiCallback>() with provider { LifecycleListenerGroup() }
                bind<AnalyticsSender>() with instance(AnalyticsSender { name, _ -> events += name })
            }
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() {
        // the product list is read on the io scheduler: run it at once
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Two products, a lifetime one-time purchase and a yearly subscription; analytics from
        // billing are ignored here.
        app.billing = InAppPurchaseManager(
            Observable.just({ listOf(InAppProduct("guitar.game.lifetime", "inapp"), InAppProduct("guitar.game.yearly.3dt", "subs")) }),
            app, InAppPreferences(app), InAppConverter(), { })
        // Lets work that the manager posted to the main looper while being constructed finish
        // first.
        idle()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theTwoCardsShowTheProductsPricesAndTheScreenClosesLaterOrOnBack() {
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Robolectric records the started intent instead of launching it; nextStartedActivity
        // takes it, and building the screen from that intent gives it whatever extras start put
        // in.
        SubscriptionsStart.start(opener)
        val intent = shadowOf(opener).nextStartedActivity
        val activity = Robolectric.buildActivity(SubscriptionsActivity::class.java, intent).setup().get()
        idle()

        // Both cards use the same tv_price id, so each price is looked up inside its own card's
        // view.
        fun price(card: Int) = activity.findViewById<View>(card).findViewById<TextView>(R.id.tv_price).text.toString()
        assertEquals("$49.99", price(R.id.scv_left))
        assertEquals("$29.99", price(R.id.scv_right))
        // the yearly product is the trial card
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.scv_right).findViewById<View>(R.id.tv_trial).visibility)
        // List equality also fails if the shown event is sent twice.
        assertEquals(listOf("subscription_screen_shown"), app.events)

        val close = activity.findViewById<View>(R.id.iv_close)
        assertEquals(View.INVISIBLE, close.visibility)
        // Advancing the main looper's clock by 3 seconds runs the delayed task that reveals the
        // close button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, close.visibility)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
