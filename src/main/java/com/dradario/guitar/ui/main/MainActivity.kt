package com.dradario.guitar.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.badlogic.gdx.backends.android.AndroidFragmentApplication
import com.dradario.gdpr.android.controller.ConsentListener
import com.dradario.gdpr.base.ConsentState
import com.dradario.guitar.promo.PromoManager
import com.dradario.guitar.consent.GdprManager
import com.dradario.guitar.domain.inapps.InAppBillingHandler
import com.dradario.guitar.domain.inapps.InAppPurchaseManager as InAppsRepository
import com.dradario.guitar.game.player.R
import com.dradario.guitar.promo.ads.AdsManager
import com.dradario.guitar.promo.interstitial.InterstitialInterceptor
import com.dradario.guitar.ui.base.mvp.MvpActivity
import com.dradario.guitar.ui.view.AvatarView
import com.dradario.guitar.ui.view.BannerContainer
import com.dradario.guitar.ui.view.sidebar.Sidebar
import io.reactivex.CompletableSource
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import np.dcc.protect.EntryPoint
import shared.lib.ads.core.AdManager
import lib.core.ads.api.config.Track
import ads.source.ShowState
import lib.common.promo.config.PromoConfigHelper as ConfigStore
import lib.core.promos.engine.flow.PromoHandlerCollection
import lib.core.game.ItemSelection
import app.screen.list.ItemHolder
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.dradario.guitar.screen.ScreenMode
import com.dradario.guitar.ui.support.FaqActivity
import com.dradario.support.email.SupportMailIntent
import com.dradario.support.email.EmailParams
import com.dradario.support.email.SupportEmailTask
import com.dradario.support.email.UserParams
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import app.screens.Screen2
import links.contract.DeepLinkAvailabilityListener
import links.contract.DeepLinkHandler
import firebase.prediction.FirebasePredictionManager
import com.github.salomonbrys.kodein.Kodein
import sdk.inject.types.generic.TypeToken

class MainActivity : MvpActivity<MainScreen>(), MainScreen, BannerContainer.BannerSizeListener,
    AndroidFragmentApplication.Callbacks, Sidebar.SidebarListener {

    companion object {
        /**
         * Runs once when MainActivity is first initialized, before any member below is called.
         */
        init {
            // The dex protector's entry point. Its stand-in links nothing: every member below has
            // its body here.
            EntryPoint.stub(20)
        }
    }
    /**
     * Presenter
     */
    private lateinit var presenter: MainView

    private lateinit var configHolder: PromoManager

    private lateinit var advtHolder: AdsManager

    private lateinit var analytics: ShowState

    private lateinit var sessionTracker: DeepLinkHandler

    private lateinit var levelStore: GdprManager

    private lateinit var resources: FirebasePredictionManager

    private lateinit var inAppPurchases: InAppBillingHandler

    private lateinit var tracker: InterstitialInterceptor

    private lateinit var config: ConfigStore

    /** The promo flow's steps, which this activity's promos start. */
    private lateinit var promoHandlers: PromoHandlerCollection

    /**
     * View for banner
     */
    private lateinit var bannerContainer: BannerContainer

    /**
     * Main menu
     */
    private var menu: Menu? = null

    /**
     * Ready flag, set once the ready action runs
     */
    private var ready = false

    private var visible = false

    /**
     * Pending disposables
     */
    private var disposables: Disposable = Disposables.empty()

    private lateinit var router: AdManager

    /**
     * GDPR Listener
     */
    private val gdprCallback = GdprListener()


    /**
     * The app's content: the fragment container with the side menu, the screen's top bar (title,
     * the player's level, support and FAQ buttons), the banner below.
     */
    private fun setupViews() {
        findViewById<Sidebar>(R.id.sidebar).setListener(this)
        findViewById<View>(R.id.btn_support).setOnClickListener(PrimaryClickListener(this))
        findViewById<View>(R.id.btn_faq).setOnClickListener(SecondaryClickListener(this))
    }

    private fun setupBanner() {
        bannerContainer = BannerContainer(this)
        bannerContainer.attachToCoordinator(findViewById(R.id.main_root))
        bannerContainer.setBannerSizeListener(this)
        bannerContainer.addBannerView(advtHolder.banner.view)
    }

    /** The intent's deep link (the PRO link) reaches the handler, which tells its availability. */
    private fun handleDeepLink(intent: Intent) {
        sessionTracker.setAvailabilityListener(SettingsListener(this))
        sessionTracker.handleIntent(intent)
    }

    /** The ads are prepared and the activity is in front. */
    private fun checkReady(): Boolean = ready && visible

    /** Shows the prepared track's banner once the ads are ready. */
    private fun startSelectedTrack() {
        if (checkReady()) {
            advtHolder.showBanner(javaClass.simpleName)
        }
    }

    /**
     * The support notice: the support e-mail address, with a button that writes to it (the mail
     * tells whether the player has premium).
     */
    private fun showNoticeDialog(show: Boolean, msg: String) {
        noticeDialog?.dismiss()
        noticeDialog = AlertDialog.Builder(this)
            .setTitle(R.string.support_title)
            .setMessage(msg)
            .setPositiveButton(R.string.support_write) { _, _ ->
                SupportEmailTask(this).send(EmailParams(msg, null), UserParams(show, emptyMap())) { params ->
                    val mail = SupportMailIntent.create(params)
                    if (mail.resolveActivity(packageManager) != null) {
                        startActivity(mail)
                    }
                    Unit
                }
            }
            .setNegativeButton(R.string.close, null)
            .show()
    }

    /** The ads, and the side menu's premium button, show while the player has no premium. */
    private fun updateMusic(enabled: Boolean) {
        advtHolder.setEnabled(!enabled)
        findViewById<Sidebar>(R.id.sidebar)?.setPremiumButtonVisibility(enabled)
    }

    private fun updateLoading(loading: Boolean) {
        findViewById<View>(R.id.pb_main_loading).visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun refreshState() {
        invalidateOptionsMenu()
    }

    /** The presenter reads the ad config and hands its track to showTrack. */
    private fun initAds() {
        presenter.showLogin()
    }

    /**
     * Prepares the track's ads with the player's consent given; whether that succeeds or fails, the
     * presenter then goes on with the start-up.
     */
    private fun showTrackInternal(track: Track) {
        disposables.dispose()
        val next = CallbackFunctionWrapper(PresenterCallbackWrapper(this))
        val onError = ErrorHandlerFunctionWrapper(next)
        disposables = Single.fromCallable { !levelStore.isConsentRequired() }
            .flatMapCompletable(AdvertisementMapper(this, track))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(ReadyAction(this))
            .subscribe(Action { next.invoke(); startSelectedTrack() }, Consumer { onError.invoke(it) })
    }

    /** The FAQ page at this address. */
    override fun showError(message: String) {
        FaqActivity.start(this, message)
    }

    override fun hideLoading() {
        updateLoading(false)
    }

    /** A screen was opened from the start-up routing. */
    override fun showMain() {
        updateLoading(false)
        refreshState()
        startSelectedTrack()
    }

    /** How many of the maker's apps the more-apps screen offers; none hides its menu item. */
    override fun showLevel(level: Int) {
        moreAppsCount = level
        menu?.findItem(R.id.menu_more_apps)?.isVisible = level > 0
    }

    override fun setMusicEnabled(enabled: Boolean) {
        updateMusic(enabled)
    }

    override fun showNotice(message: String, add: Boolean) {
        showNoticeDialog(add, message)
    }

    override fun showSettingsPanel(item: ItemSelection?) {
        if (item != null) {
            runOnUiThread(LevelUpdateRunnable(this, item))
        }
    }

    /** The notice shown over the screen goes. */
    override fun onHideEvents() {
        noticeDialog?.dismiss()
        noticeDialog = null
    }

    override fun createPresenter(): ItemHolder<MainScreen> = presenter

    override fun showTrack(track: Track) {
        showTrackInternal(track)
    }

    /**
     * The activity's services, from its container: the ones built for this activity are looked up
     * with it as their argument.
     */
    override fun injectUiCallback(container: Kodein) {
        super.injectUiCallback(container)
        presenter = container.With(ActivityTypeTokenP(), this).Instance(PresenterTypeToken(), null)
        advtHolder = container.With(ActivityTypeTokenQ(), this).Instance(AdvtHolderTypeToken(), null)
        analytics = container.With(ActivityTypeTokenR(), this).Instance(AnalyticsTypeToken(), null)
        router = container.With(ActivityTypeTokenS(), this).Instance(RouterTypeToken(), null)
        configHolder = container.Instance(ConfigHolderTypeToken(), null)
        sessionTracker = container.Instance(SessionTrackerTypeToken(), null)
        levelStore = container.Instance(LevelStoreTypeToken(), null)
        resources = container.Instance(ResourcesTypeToken(), null)
        inAppPurchases = container.Instance(InAppPurchasesTypeToken(), null)
        tracker = container.Instance(SettingsTypeToken(), null)
        config = container.Instance(ConfigTypeToken(), null)
        promoHandlers = container.With(ActivityTypeTokenT(), this).Instance(PromoHandlersTypeToken(), null)
    }

    /** The game was left; its fragment opens the song book itself. */
    override fun exit() {
    }

    override fun showConsent(state: ConsentState) {
        levelStore.showConsentDialog(state)
    }

    override fun onBannerSizeChanged(width: Int, height: Int) {
        presenter.showScore(width, height)
    }

    /** The player's avatar (the signed-in profile's picture); none without a profile. */
    override fun showUrl(url: String?) {
        if (url == null) return
        val avatar = findViewById<AvatarView>(R.id.iv_avatar) ?: return
        avatar.visibility = View.VISIBLE
        avatar.avatarUrl = url
    }

    /** Billing's own requests go to billing first; every result then reaches the ui callbacks. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        inAppPurchases.handleActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /** The current screen takes back first; when it does not, the activity goes back. */
    override fun onBackPressed() {
        if (!presenter.onBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * Sets the content up, then shows the splash and prepares the ads, after which the presenter
     * routes to the first screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById(R.id.toolbar))
        hideSystemUi()
        setupViews()
        setupBanner()
        levelStore.addListener(gdprCallback)
        inAppPurchases.attach(this)
        // The promos start the flow's steps, and promo interstitials go through the interceptor.
        config.setHandlers(promoHandlers)
        config.addInterceptor(tracker)
        handleDeepLink(intent)
        resources.checkWillPayPrediction()
        if (savedInstanceState == null) {
            updateLoading(true)
            presenter.showLogout()
            initAds()
            presenter.showFeedback()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        this.menu = menu
        return true
    }

    override fun onDestroy() {
        disposables.dispose()
        noticeDialog?.dismiss()
        levelStore.removeListener(gdprCallback)
        inAppPurchases.destroy()
        advtHolder.destroy()
        menu = null
        super.onDestroy()
    }

    /** The menu's items lead to the presenter's flows. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_more_apps -> presenter.onStart()
            R.id.menu_premium -> presenter.showRate()
            R.id.menu_support -> presenter.showMenu()
            R.id.menu_faq -> presenter.showShare()
            R.id.menu_login -> presenter.showSettings()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** A rewarded ad waits for the activity to be in front before it shows. */
    override fun onPause() {
        visible = false
        analytics.resetReady()
        super.onPause()
    }

    /** The premium state and the more-apps count are read each time the menu shows. */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        presenter.showPlay()
        menu?.findItem(R.id.menu_more_apps)?.isVisible = moreAppsCount > 0
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        visible = true
        analytics.markReady()
        startSelectedTrack()
    }

    override fun onStart() {
        super.onStart()
        refreshState()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUi()
        }
    }

    /** The screen's title, and the top bar and side menu unless the screen is fullscreen. */
    override fun showShareContent(screen: Screen2) {
        val mode = ScreenMode.Companion.fromScreenType(screen)
        findViewById<View>(R.id.top_bar)?.visibility = if (mode.fullscreen) View.GONE else View.VISIBLE
        findViewById<View>(R.id.sidebar)?.visibility = if (mode.fullscreen) View.GONE else View.VISIBLE
        supportActionBar?.let { if (mode.fullscreen) it.hide() else it.show() }
        title = if (mode.titleId != -1) getString(mode.titleId) else ""
    }

    /** The banner shows on the screens that have one. */
    override fun hideShareContent(screen: Screen2) {
        val mode = ScreenMode.Companion.fromScreenType(screen)
        bannerContainer.visibility = if (mode.hasBanner) View.VISIBLE else View.GONE
        if (mode.hasBanner) {
            startSelectedTrack()
        }
    }

    /** The side menu's buttons open their screens; its premium button is the menu's premium item. */
    override fun onIndexSelected(index: Int) {
        when (index) {
            R.id.sidebar_song_book -> presenter.showScreen(Screen2.SONG_BOOK)
            R.id.sidebar_free_play -> presenter.showScreen(Screen2.FREE_PLAY)
            R.id.sidebar_learn_chords -> presenter.showScreen(Screen2.LEARN_CHORDS)
            R.id.sidebar_learn_solos -> presenter.showScreen(Screen2.LEARN_SOLOS)
            R.id.sidebar_premium -> presenter.showRate()
        }
    }

    /** Hides the system bars; they come back for a moment on a swipe from the edge. */
    private fun hideSystemUi() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /** The open support notice. */
    private var noticeDialog: AlertDialog? = null

    /** How many of the maker's apps the more-apps screen offers. */
    private var moreAppsCount = 0

    /**
     * Gdpr actions listener
     */
    private inner class GdprListener : ConsentListener {
        override fun onConsentChanged(accepted: Boolean) {
            presenter.onConsentChanged(accepted)
        }


        override fun onConsentClosed() {
            presenter.onConsentClosed()
        }


        // Ads consent goes to the ads holder, not the presenter.
        override fun onAdsConsentChanged(accepted: Boolean) {
            advtHolder.setConsent(accepted)
        }


        // Updates are ignored; only changes and closing reach the presenter.
        override fun onConsentUpdated(accepted: Boolean) {}

    }


    /**
     * Prints the error, then runs the callback
     *
     * @param callback     function
     */
    private class ErrorHandlerFunctionWrapper(private val callback: () -> Unit) : (Throwable) -> Unit {
        /**
         * The throwable only reaches the stack trace; the callback runs afterwards with no
         * arguments, so errors still continue the flow.
         */
        override fun invoke(it: Throwable) {
            onError(it)
        }


        fun onError(it: Throwable) {
            it.printStackTrace()
            callback()
        }

    }

    class CallbackFunctionWrapper(
            private val callback: () -> Unit
    ) : () -> Unit {
        override fun invoke() {
            runCallback()
        }


        fun runCallback() {
            callback()
        }

    }

    /**
     * presenter is lateinit, so this and the listeners below throw
     * UninitializedPropertyAccessException if invoked before it is assigned.
     */
    class PresenterCallbackWrapper(private val activity: MainActivity) : () -> Unit {
        override fun invoke() {
            activity.presenter.onActionCompleted()
        }

    }

    class ReadyAction(private val activity: MainActivity) : Action {
        override fun run() {
            // Sets the flag to true only; this action never clears it.
            activity.ready = true
        }

    }

    private class AdvertisementMapper(
            private val activity: MainActivity,
            private val track: Track
    ) : Function<Boolean, CompletableSource> {
        /**
         * The emitted Boolean is ignored; the result depends only on the track captured at
         * construction.
         */
        override fun apply(it: Boolean): CompletableSource {
            return activity.advtHolder.loadAds(track)
        }


    }


    /**
     * Level Update Runnable
     *
     * @param itemSelection panel data
     */
    private class LevelUpdateRunnable(
            private val activity: MainActivity,
            private val itemSelection: ItemSelection
    ) : Runnable {
        override fun run() {
            // Either view may be missing from the current layout, so each update is skipped on its
            // own when its lookup returns null.
            val view = activity.findViewById<TextView>(R.id.tv_level)
            if (view != null) {
                // Formats with the default locale; a pattern such as "Level %d" with level 3 gives
                // "Level 3".
                view.text = String.format(activity.getString(R.string.songlist_level_title), itemSelection.level)
            }
            val bar = activity.findViewById<ProgressBar>(R.id.pb_level)
            if (bar != null) {
                // ProgressBar clamps this value to its own range.
                bar.progress = itemSelection.progress
            }
        }

    }

    class PrimaryClickListener(private val activity: MainActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            activity.presenter.onPrimaryClick()
        }

    }

    class SecondaryClickListener(private val activity: MainActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            activity.presenter.onSecondaryClick()
        }

    }

    class SettingsListener(private val activity: MainActivity) : DeepLinkAvailabilityListener {
        override fun onAvailabilityChanged(available: Boolean) {
            activity.presenter.onDeepLinkAvailabilityChanged(available)
        }

    }

    /**
     * Type Tokens
     */

    class PresenterTypeToken : TypeToken<MainView>()

    /**
     * Declared as subclasses so each type argument is kept in the class signature despite erasure.
     */
    class AdvtHolderTypeToken : TypeToken<AdsManager>()

    class SettingsTypeToken : TypeToken<InterstitialInterceptor>()

    class LevelStoreTypeToken : TypeToken<GdprManager>()

    class InAppsTypeToken : TypeToken<InAppsRepository>()

    class ConfigTypeToken : TypeToken<ConfigStore>()

    class RouterTypeToken : TypeToken<AdManager>()

    class ConfigHolderTypeToken : TypeToken<PromoManager>()

    class SessionTrackerTypeToken : TypeToken<DeepLinkHandler>()

    class AnalyticsTypeToken : TypeToken<ShowState>()

    class ResourcesTypeToken : TypeToken<FirebasePredictionManager>()

    class InAppPurchasesTypeToken : TypeToken<InAppBillingHandler>()

    class ActivityTypeTokenP : TypeToken<MainActivity>()

    class ActivityTypeTokenQ : TypeToken<MainActivity>()

    class ActivityTypeTokenR : TypeToken<MainActivity>()

    class ActivityTypeTokenS : TypeToken<MainActivity>()

    class PromoHandlersTypeToken : TypeToken<PromoHandlerCollection>()

    class ActivityTypeTokenT : TypeToken<MainActivity>()

}
