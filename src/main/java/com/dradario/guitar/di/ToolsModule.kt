package com.dradario.guitar.di

import android.app.Activity
import app.billing.BillingManager
import app.net.ConnectionHandler
import app.screens.ComboListener
import app.ui.ToggleListener
import com.dradario.guitar.askagain.AskAgainTextFormatter
import com.dradario.guitar.choosemode.ChooseModeFragment
import com.dradario.guitar.choosemode.ChooseModePresenter
import com.dradario.guitar.choosemode.ChooseModePresenterImpl
import com.dradario.guitar.choosemode.ModeRouter
import com.dradario.guitar.dialogs.LifecycleListener
import com.dradario.guitar.dialogs.LifecycleListenerGroup
import com.dradario.guitar.domain.inapps.InAppBillingHandler
import com.dradario.guitar.domain.inapps.InAppPurchaseManager
import com.dradario.guitar.navigation.FragmentNavigator
import com.dradario.guitar.promo.interstitial.InterstitialInterceptor
import com.dradario.guitar.promo.special.SpecialOfferPromo
import com.dradario.guitar.promo.special.SplitScreenPromo
import com.dradario.guitar.promo2.PromoCloseListener
import com.dradario.guitar.splitscreen.SplitScreenModelImpl
import com.dradario.guitar.splitscreen.SplitScreenPresenterImpl
import com.dradario.guitar.splitscreen.SplitScreenView
import com.dradario.guitar.ui.base.UiCallback
import com.dradario.guitar.ui.main.DefaultMainFeatures
import com.dradario.guitar.ui.main.FacebookLoginProvider
import com.dradario.guitar.ui.main.MainFeatures
import com.dradario.guitar.ui.main.MainView
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.android.androidActivityScope
import com.github.salomonbrys.kodein.autoScopedSingleton
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.scopedSingleton
import com.github.salomonbrys.kodein.with
import f.f.a.a.h_2
import firebase.prediction.FirebasePredictionManager
import lib.core.promos.engine.flow.PromoHandlerCollection
import lib.core.promos.engine.flow.step.PromoFlowStep
import links.contract.DeepLinkHandler
import subscriptions.MultiSubscriptionManager

/**
 * What each Activity uses, one of each per Activity: navigation, the main presenter and its
 * features, billing, the ui callbacks, dialogs and the helpers around them.
 */
object ToolsModule {
    val module = h_2.g_2(Kodein.Module {
        // Navigation: the fragments in R.id.fragment_container (the router over them and the game is
        // ComponentRegistry's).
        bind<FragmentNavigator>() with scopedSingleton(androidActivityScope) { activity -> FragmentRouterFactory(h_2(this), activity) }
        bind<ComboListener>() with autoScopedSingleton(androidActivityScope) { activity -> SettingsStoreFactory(h_2(this), activity) }

        // The main screen's presenter and what it reads.
        bind<MainView>() with scopedSingleton(androidActivityScope) { activity -> MainScreenFactory(h_2(this), activity) }
        bind<MainFeatures>() with autoScopedSingleton(androidActivityScope) { activity ->
            with(activity as Activity).instance<DefaultMainFeatures>()
        }
        bind<ConnectionHandler>() with scopedSingleton(androidActivityScope) { activity -> AudioEngineFactory(h_2(this), activity) }
        bind<MultiSubscriptionManager>() with scopedSingleton(androidActivityScope) { activity -> AnalyticsFactory(h_2(this), activity) }
        bind<AskAgainTextFormatter>() with scopedSingleton(androidActivityScope) { activity -> ApplicationContextFactory(h_2(this), activity) }

        // Billing: one purchase manager per activity, under each of its names, attached to its
        // activity (the store's purchase flow shows over it).
        bind<InAppPurchaseManager>() with autoScopedSingleton(androidActivityScope) { activity ->
            with(activity as Activity).instance<InAppPurchaseManager>().also { it.attach(activity) }
        }
        bind<BillingManager>() with scopedSingleton(androidActivityScope) { activity -> PurchaseManagerFactory(h_2(this), activity) }
        bind<InAppBillingHandler>() with autoScopedSingleton(androidActivityScope) { instance<InAppPurchaseManager>() }
        bind<InAppBillingHandler>() with scopedSingleton(androidActivityScope) { instance<InAppPurchaseManager>() }
        bind<ToggleListener>() with autoScopedSingleton(androidActivityScope) { activity -> ProfileStoreFactory(h_2(this), activity) }

        // The activity's ui callbacks, the sign-in among them.
        bind<LifecycleListener>() with autoScopedSingleton(androidActivityScope) { activity -> GameViewFactory(h_2(this), activity) }
        bind<LifecycleListenerGroup>() with autoScopedSingleton(androidActivityScope) { activity -> UiCallbackFactory(h_2(this), activity) }
        bind<UiCallback>() with autoScopedSingleton(androidActivityScope) { instance<LifecycleListenerGroup>() }
        bind<FacebookLoginProvider>() with autoScopedSingleton(androidActivityScope) { activity -> MainMenuFactory(h_2(this), activity) }

        // Deep links, the will-pay prediction and the promos' interstitials.
        bind<DeepLinkHandler>() with autoScopedSingleton(androidActivityScope) { activity -> ExerciseRepositoryFactory(h_2(this), activity) }
        bind<FirebasePredictionManager>() with autoScopedSingleton(androidActivityScope) { activity -> ActivityConfigFactory(h_2(this), activity) }
        bind<InterstitialInterceptor>() with autoScopedSingleton(androidActivityScope) { activity -> ScreenStateFactory(h_2(this), activity) }

        // The promo flow's steps, one of each per Activity: each opens its screen when the flow
        // reaches it, and hears that screen's close as its close listener.
        bind<SplitScreenPromo>() with scopedSingleton(androidActivityScope) { activity -> PromoBannerFactory(h_2(this), activity) }
        bind<SpecialOfferPromo>() with scopedSingleton(androidActivityScope) { activity -> PromoInterstitialFactory(h_2(this), activity) }
        bind<List<PromoFlowStep>>("TAG_CUSTOM_PROMO_HANDLERS") with scopedSingleton(androidActivityScope) { activity ->
            PromoListFactory(h_2(this), activity)
        }
        bind<PromoHandlerCollection>() with scopedSingleton(androidActivityScope) { activity -> PromoHandlerCollectionFactory(h_2(this), activity) }
        bind<PromoCloseListener>("TAG_SPECIAL_OFFER_SCREEN_PROMO_CLOSE_HANDLER") with factory { activity: Activity ->
            with(activity).instance<SpecialOfferPromo>()
        }
        bind<PromoCloseListener>("TAG_SPLIT_SCREEN_SUBSCRIPTION_PROMO_CLOSE_HANDLER") with factory { activity: Activity ->
            with(activity).instance<SplitScreenPromo>()
        }
        // The split screen's presenter, over its activity's billing, navigator and flow step.
        bind<SplitScreenView>() with factory { fragment: Fragment ->
            val activity: Activity = fragment.requireActivity()
            SplitScreenPresenterImpl(with(activity).instance(), SplitScreenModelImpl(instance()), with(activity).instance(),
                with(activity).instance("TAG_SPLIT_SCREEN_SUBSCRIPTION_PROMO_CLOSE_HANDLER"))
        }

        // Free play: choose-mode's presenter and its router to chord mode.
        bind<ModeRouter>() with factory { activity: Activity -> ModeRouter(with(activity).instance()) }
        bind<ChooseModePresenter>() with factory { fragment: ChooseModeFragment ->
            ChooseModePresenterImpl(with<Activity>(fragment.requireActivity()).instance())
        }
    })
}
