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
import com.dradario.guitar.domain.inapps.InAppsRepository
import com.dradario.guitar.game.player.R
import com.dradario.guitar.promo.ads.AdsManager
import com.dradario.guitar.promo.interstitial.InterstitialInterceptor
import com.dradario.guitar.ui.base.mvp.MvpActivity
import com.dradario.guitar.ui.view.BannerContainer
import io.reactivex.CompletableSource
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import np.dcc.protect.EntryPoint
import shared.lib.ads.core.AdManager
import lib.core.ads.api.config.Track
import ads.source.ShowState
import sdk.core.config.store.remote.cache.ConfigStore
import sdk.core.game.ItemSelection
import app.mvp.BasePresenter
import app.screens.Screen2
import links.contract.DeepLinkAvailabilityListener
import links.contract.DeepLinkHandler
import firebase.prediction.FirebasePredictionManager
import sdk.inject.types.generic.DependencyContainer
import sdk.inject.types.generic.TypeToken

class MainActivity : MvpActivity<MainScreen>(), MainScreen, BannerContainer.BannerSizeListener,
    AndroidFragmentApplication.Callbacks {

    companion object {
        /**
         * Runs once when MainActivity is first initialized, before any external member below can
         * be called.
         */
        init {
            // Links the native bodies of the external members of this class.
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
     * These bodies are native and throw UnsatisfiedLinkError if the stub above has not linked
     * them.
     */
    private external fun setupViews()

    private external fun setupBanner()

    private external fun handleDeepLink(intent: Intent)

    private external fun checkReady(): Boolean

    private external fun startSelectedTrack()

    private external fun showNoticeDialog(show: Boolean, msg: String)

    private external fun updateMusic(enabled: Boolean)

    private external fun updateLoading(loading: Boolean)

    private external fun refreshState()

    private external fun initAds()

    private external fun showTrackInternal(track: Track)

    override external fun showError(message: String)

    override external fun hideLoading()

    override external fun showMain()

    override external fun showLevel(level: Int)

    override external fun setMusicEnabled(enabled: Boolean)

    override external fun showNotice(message: String, add: Boolean)

    override external fun showSettingsPanel(item: ItemSelection?)

    override external fun onHideEvents()

    override external fun providePresenter(): BasePresenter

    override external fun showTrack(track: Track)

    override external fun injectUiCallback(container: DependencyContainer)

    override external fun exit()

    override external fun showConsent(state: ConsentState)

    override external fun onBannerSizeChanged(width: Int, height: Int)

    override external fun showUrl(url: String)

    override external fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    override external fun onBackPressed()

    override external fun onCreate(savedInstanceState: Bundle?)

    override external fun onCreateOptionsMenu(menu: Menu): Boolean

    override external fun onDestroy()

    override external fun onOptionsItemSelected(item: MenuItem): Boolean

    override external fun onPause()

    override external fun onPrepareOptionsMenu(menu: Menu?): Boolean

    override external fun onResume()

    override external fun onStart()

    override external fun onWindowFocusChanged(hasFocus: Boolean)

    override external fun showShareContent(screen: Screen2)

    override external fun hideShareContent(screen: Screen2)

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
            return activity.advtHolder.prepareForTrack(track)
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

}
