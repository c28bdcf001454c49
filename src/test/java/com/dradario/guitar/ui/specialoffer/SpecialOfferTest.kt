/*
 * Robolectric tests that drive the special offer fragment through a real InAppPurchaseManager and
 * presenter, then check what the purchase left behind. Each test builds billing, starts a
 * FragmentHostActivity and attaches billing to it. showOffer then puts a fresh presenter into App,
 * where the fragment's container lookup finds it, and adds the fragment. Results are read from
 * four places: the close callback's arguments in closes, the navigator's recorded screens, the
 * premium flag in preferences and billing's purchase stream. The store's purchase switch and the
 * Rx io handler are shared across tests, so tearDown resets both.
 */
package com.dradario.guitar.ui.specialoffer

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.analytics.events.AnalyticsEvent
import app.net.ApiClient
import app.screens.Screen2
import app.store.GooglePlayStore
import com.dradario.guitar.askagain.AskAgainDialog
import com.dradario.guitar.askagain.AskAgainTextFormatter
import com.dradario.guitar.domain.inapps.InAppPreferences
import com.dradario.guitar.domain.inapps.InAppPurchaseManager
import com.dradario.guitar.domain.inapps.InAppSubscriptionFragment
import com.dradario.guitar.game.player.R
import com.dradario.guitar.host.FragmentHostActivity
import com.dradario.guitar.host.RecordingNavigator
import com.dradario.guitar.promo.ads.AdsManager
import com.dradario.inapplibrary.InAppProduct
import com.dradario.inapplibrary.converter.InAppConverter
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinAware
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.provider
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import lib.core.ads.api.config.AdUnit
import lib.core.ads.api.config.InterstitialUnit
import lib.core.ads.api.config.Track
import lib.core.game.GamePreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import shared.lib.ads.core.Ad
import shared.lib.ads.core.AdEventListener
import shared.lib.ads.core.AdManager
import shared.lib.mediation.NetworksConfig
import shared.lib.mediation.banner.BannerAd
import shared.lib.mediation.fullscreen.InterstitialAd
import shared.lib.mediation.fullscreen.RewardedVideoAd

/**
 * The special offer fragment over the app's billing (InAppPurchaseManager on the store stand-in),
 * its presenter taken from a container that binds it as di/SpecialOfferScreenFactory builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SpecialOfferTest.App::class)
class SpecialOfferTest {

    /**
     * The application Robolectric builds for these tests. Its container is created lazily on first
     * lookup, and its provider reads presenter at each lookup, so presenter must be set before the
     * fragment asks for it; while it is null the !! throws.
     */
    class App : Application(), KodeinAware {
        var presenter: SpecialOfferPresenter? = null
        override val kodein by lazy {
            Kodein { bind<SpecialOfferPresenter>() with provider { presenter!! } }
        }
    }

    /** The remote config gives no special offer feature: its defaults stand. */
    private val noFeatures = object : ApiClient {
        override fun <T> fetch(slug: String, dbo: Class<T>): Observable<T> =
            Observable.error(IllegalStateException("no $slug"))
    }

    /**
     * Reports the tutorial as done and a score of 0, and ignores writes and refresh, so the offer
     * model gets the same answers on every call.
     */
    private val tutorialDone = object : GamePreferences {
        override fun refresh() {}
        override fun getScore() = 0
        override fun setTutorialShown(shown: Boolean) {}
        override fun isTutorialShown() = true
    }

    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * The same instance is given to billing, so isPremium read here shows what a purchase stored.
     */
    private val preferences = InAppPreferences(app)
    private val navigator = RecordingNavigator()
    /**
     * One entry per call of the presenter's close callback: true after a paid buy, false after
     * declining the ask-again dialog.
     */
    private val closes = mutableListOf<Boolean>()
    /**
     * Collects the analytics events billing passes to its last constructor argument.
     */
    private val events = mutableListOf<AnalyticsEvent>()
    /**
     * Assigned in each test before use; the third test builds it after the activity rather than
     * before.
     */
    private lateinit var billing: InAppPurchaseManager
    private lateinit var activity: FragmentHostActivity
    private lateinit var fragment: SpecialOfferFragment

    @Before
    fun setUp() {
        // the product list is read on the io scheduler: run it at once
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // The purchase switch is set through a static call and outlives the test, so a test that
        // turned it on would otherwise make the next test's buy succeed.
        GooglePlayStore.setPurchaseSucceeds(false)
        RxJavaPlugins.reset()
    }

    /**
     * Runs every task queued on the main looper, so callbacks that billing and the fragment post
     * there have happened before an assertion reads state.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The products of the config, as ComponentRegistry's InAppsBillingFactory passes them. */
    private fun newBilling() = InAppPurchaseManager(
        Observable.just({ listOf(InAppProduct(SKU, "subs"), InAppProduct("guitar.game.monthly", "subs")) }),
        app, preferences, InAppConverter(), { events += it })

    /**
     * setup() drives the activity through create, start and resume, so it is in front when billing
     * attaches.
     */
    private fun startActivity() {
        activity = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
    }

    private fun showOffer() {
        // A new presenter per call, whose close callback appends to closes; it is stored in App
        // before the fragment exists so the fragment's lookup receives it.
        app.presenter = SpecialOfferPurchasePresenter(billing, SpecialOfferModelImpl(noFeatures, tutorialDone), navigator,
            OfferTextMapper(app), AskAgainTextFormatter(app)) { closes += it }
        fragment = SpecialOfferFragment()
        // commitNow adds the fragment synchronously, so it has a view before idle runs the posted
        // work.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
    }

    /**
     * requireView throws if the fragment has no view yet, so this is only usable after showOffer.
     */
    private fun text(id: Int) = fragment.requireView().findViewById<TextView>(id).text.toString()

    /**
     * Clicking only queues some effects on the main looper; idling after the click lets them
     * finish before the caller asserts.
     */
    private fun tap(id: Int) {
        fragment.requireView().findViewById<View>(id).performClick()
        idle()
    }

    /** The activity's ads as di/ScreenFactory builds them, loaded, and the premium watch of di/PurchaseFlowFactory. */
    private fun adsWatchingPremium(opened: MutableList<Ad>): AdsManager {
        val adManager = AdManager(app, { 1 }, null)
        // Counts every ad the manager reports as opened, so opened.size is the number of ads
        // actually shown.
        adManager.addListener(object : AdEventListener() {
            override fun onAdOpened(advt: Ad) {
                opened += advt
            }
        })
        val ads = AdsManager(activity, adManager, object : NetworksConfig {
            override fun prepare() {}
            // Calls back at once, so loading the ads never waits for a network SDK to start.
            override fun initAds(track: Track, onInitialized: () -> Unit) = onInitialized()
            override fun setConsent(consent: Boolean) {}
        })
        val banner = BannerAd(activity, null, 2, null)
        val interstitial = InterstitialAd(activity, false, 2, null)
        val rewarded = RewardedVideoAd(activity, false, 2, null)
        ads.setBanner(banner)
        ads.setInterstitial(interstitial)
        ads.setRewardedVideo(rewarded)
        // Registering the three ads with adManager as well lets its listener hear their open
        // events.
        adManager.addAds(banner, interstitial, rewarded)
        ads.loadAds(Track("test", AdUnit("banner", true), InterstitialUnit("interstitial", true, 0),
            AdUnit("rewarded", true), AdUnit.Empty.create())).subscribe()
        // loadAds only starts when subscribed; idling lets the load complete before anything is
        // shown.
        idle()
        // onCreate is called by hand, with no host, to start the fragment's watch on billing; the
        // idle that follows lets its first reaction run while the user is not yet premium.
        InAppSubscriptionFragment(billing, ads).onCreate(null)
        idle()
        return ads
    }

    @Test
    fun thePriceShowsOnceBillingIsReadyAndABuyTheStoreLetsSucceedTurnsPremiumOnAndAdsOff() {
        billing = newBilling()
        startActivity()
        billing.attach(activity)
        showOffer()
        // The texts are expected to hold the price, which is available here because billing was
        // attached before the fragment was shown.
        assertEquals(OfferTextMapper(app).formatDescription("yearly", PRICE), text(R.id.tv_description))
        assertEquals(OfferTextMapper(app).formatLeague("yearly", PRICE), text(R.id.tv_league))

        val opened = mutableListOf<Ad>()
        val ads = adsWatchingPremium(opened)
        ads.showBanner("song_book")
        idle()
        // One banner opens before the purchase, which shows the ad path works; the unchanged count
        // at the end can therefore only come from premium.
        assertEquals(1, opened.size)

        // The switch must be on before the tap, since the buy reads it when it runs.
        GooglePlayStore.setPurchaseSucceeds(true)
        tap(R.id.btn_buy)

        assertTrue(preferences.isPremium)
        assertTrue(billing.purchaseObservable.blockingFirst())
        assertEquals(listOf(true), closes)
        assertEquals(listOf(Screen2.SONG_BOOK), navigator.shown)
        // premium: no more ads, and no interstitial on the way
        ads.showBanner("song_book")
        ads.showInterstitial()
        idle()
        // Still 1: neither the second banner nor the interstitial opened after premium.
        assertEquals(1, opened.size)
    }

    @Test
    fun otherwiseTheBuyEndsUnpaidAndClosingAsksAgain() {
        billing = newBilling()
        startActivity()
        billing.attach(activity)
        showOffer()

        // The purchase switch is off by default, so this buy fails and the offer stays open, as
        // the empty closes list confirms.
        tap(R.id.btn_buy)

        assertFalse(preferences.isPremium)
        assertFalse(billing.purchaseObservable.blockingFirst())
        assertTrue(closes.isEmpty())

        tap(R.id.iv_close)
        // single() fails if there is no ask-again dialog or more than one.
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<AskAgainDialog>().single()
        assertEquals(AskAgainTextFormatter(app).formatDescription("yearly", PRICE),
            dialog.requireView().findViewById<TextView>(R.id.tv_description).text.toString())
        dialog.requireView().findViewById<View>(R.id.btn_no).performClick()
        idle()
        // Declining closes with false and still moves on to the song book.
        assertEquals(listOf(false), closes)
        assertEquals(listOf(Screen2.SONG_BOOK), navigator.shown)
    }

    @Test
    fun aStoreErrorShowsTheReconnectDialogAndRetries() {
        // billing built while no activity is in front: its store has none to buy over
        startActivity()
        billing = newBilling()
        billing.attach(activity)
        idle()
        showOffer()
        // The switch is on, yet the first buy still fails because the store has no activity to buy
        // over; the same setting makes the retry succeed.
        GooglePlayStore.setPurchaseSucceeds(true)

        tap(R.id.btn_buy)

        assertFalse(preferences.isPremium)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.guitar_connect_google_play),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // reconnecting builds the store over the activity in front, and the purchase runs again
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        assertTrue(preferences.isPremium)
        // The retry goes through the whole flow: premium is stored and the offer closes once, with
        // true.
        assertEquals(listOf(true), closes)
    }

    companion object {
        /**
         * Must match the first product newBilling declares; PRICE is the price the offer texts are
         * expected to show for it.
         */
        const val SKU = "guitar.game.yearly.3dt"
        const val PRICE = "$29.99"
    }
}
