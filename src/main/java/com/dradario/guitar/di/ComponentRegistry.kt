/*
 * Declares the Kodein module that supplies the game's purchase, analytics, navigation and
 * main-screen services. Most bindings are factories that take an Activity, and each is built by a
 * function object in PurchaseBindings. These objects take app-wide services from the container and
 * Activity-scoped ones through on(activity). Two singletons build the promo logger and the
 * analytics provider once, and two multitons cache one router and one ServiceLocator per Activity.
 * The same module is exposed raw through load() and converted through component.
 */
package com.dradario.guitar.di

import android.app.Activity
import android.app.Application
import com.dradario.guitar.GuitarComponents
import com.dradario.guitar.GuitarGame
import com.dradario.guitar.ScreenNavigator
import com.dradario.guitar.analytics.AnalyticsEventSender
import com.dradario.guitar.navigation.FragmentNavigator
import com.dradario.guitar.navigation.ScreenRouter
import com.dradario.guitar.promo.PromoManager
import com.dradario.guitar.domain.inapps.InAppBillingHandler
import com.dradario.guitar.domain.inapps.InAppPurchaseManager
import com.dradario.guitar.domain.inapps.PurchaseAccessChecker
import com.dradario.guitar.finishscreen.ServiceLocator
import com.dradario.guitar.ui.main.ActivityDialogsHelper
import com.dradario.guitar.ui.main.DefaultMainFeatures
import com.dradario.inapplibrary.InAppProduct
import com.dradario.inapplibrary.converter.InAppConverter
import io.reactivex.Observable
import lib.core.game.GuitarPreferences as AppConfig
import lib.core.game.GamePreferences
import app.analytics.events.EventTracker
import app.billing.BillingManager
import app.billing.GameSettings
import app.songs.SongRepository
import app.net.ApiClient
import app.net.ConnectionHandler
import app.net.playback.PlaybackListenerRegistry
import app.screens.ScreenEvents
import app.unlock.ContentUnlocker
import lib.shared.integrations.analytics.AnalyticsProvider
import com.dradario.custompromos.logger.CustomPromosLogger
import subscriptions.MultiSubscriptionManager
import org.kodein.di.Kodein
import org.kodein.di.bindings.BindingKodein
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.factory
import org.kodein.di.generic.instance
import org.kodein.di.generic.multiton
import org.kodein.di.generic.on
import org.kodein.di.generic.singleton

/**
 * Holds one module definition, built once when the object is first touched, and offers it in two
 * forms.
 */
object ComponentRegistry {

    private val definitions = Kodein.Module {

        // A factory binding calls its creator on every lookup, so each request with an Activity
        // runs ResultFactory again. Here the Activity argument goes unused and the result comes
        // from the container's own binding for the sender.
        bind<AnalyticsEventSender>() with factory(PurchaseBindings.ResultFactory)

        // A new router is built on each lookup; the multiton below is what keeps one per Activity.
        bind<ScreenRouter>() with factory(PurchaseBindings.ProductInfoFactory)

        bind<PurchaseAccessChecker>() with factory(PurchaseBindings.InAppsDescriptorFactory)

        // singleton runs EngineFactory once, on the first request, and returns that logger for the
        // lifetime of the container.
        bind<CustomPromosLogger>() with singleton(creator = PurchaseBindings.EngineFactory)

        bind<InAppPurchaseManager>() with factory(PurchaseBindings.InAppsBillingFactory)

        bind<ActivityDialogsHelper>() with factory(PurchaseBindings.MainPresenterFactory)

        // The provider is read from PromoManager only on the first request; later lookups get that
        // same object.
        bind<AnalyticsProvider>() with singleton(creator = PurchaseBindings.ProfileResolverFactory)

        // A new locator is built on each call; the GuitarComponents multiton below caches one per
        // Activity.
        bind<ServiceLocator>() with factory(PurchaseBindings.SessionFactory)

        bind<DefaultMainFeatures>() with factory(PurchaseBindings.ScreenFactory)

        // This is the navigator from com.dradario.guitar, distinct from
        // app.navigation.ScreenNavigator below; ProductInfoFactory asks for it in the Activity's
        // context.
        bind<ScreenNavigator>() with factory(PurchaseBindings.ConfigFactory)

        // The router and the game's services by the names the program asks for them: one of each
        // per Activity, since the router registers on the Activity's fragments and every screen
        // of an Activity navigates through the same one.
        bind<app.navigation.ScreenNavigator>() with multiton { activity: Activity ->
            instance<Activity, ScreenRouter>(arg = activity)
        }
        bind<GuitarComponents>() with multiton { activity: Activity -> instance<Activity, ServiceLocator>(arg = activity) }
    }

    /** The same bindings, as a module of the application's graph. */
    val component = definitions.toGraphModule()

    /**
     * Returns the unconverted module itself, the same object on every call.
     */
    fun load(): Kodein.Module = definitions

    /**
     * Stateless function objects used as binding creators, so one shared instance serves every
     * lookup of its binding.
     */
    private object PurchaseBindings {

        // Hands out the shared sender for an Activity-bound lookup.
        object ResultFactory : (BindingKodein<*>, Activity) -> AnalyticsEventSender {
            override fun invoke(
                container: BindingKodein<*>,
                activity: Activity
            ): AnalyticsEventSender = container.instance()
        }

        /**
         * Both dependencies are looked up on the Activity, so the router is built from that
         * Activity's own fragment navigator and screen navigator.
         */
        object ProductInfoFactory : (BindingKodein<*>, Activity) -> ScreenRouter {
            override fun invoke(container: BindingKodein<*>, activity: Activity): ScreenRouter {
                return ScreenRouter(
                    container.on(activity).instance<FragmentNavigator>(),

                    container.on(activity).instance<ScreenNavigator>()
                )
            }
        }

        /**
         * Pairs the app-wide GameSettings with a billing handler resolved in the Activity's
         * context.
         */
        object InAppsDescriptorFactory : (BindingKodein<*>, Activity) -> PurchaseAccessChecker {
            override fun invoke(
                container: BindingKodein<*>,
                activity: Activity
            ): PurchaseAccessChecker {
                val billingDescriptor = container.instance<GameSettings>()
                return PurchaseAccessChecker(
                    billingDescriptor,

                    container.on(activity).instance<InAppBillingHandler>()
                )
            }
        }

        /**
         * Ignores the container and builds a fresh PromoLogger; because it is bound as a
         * singleton, that happens only once.
         */
        object EngineFactory : (NoArgSimpleBindingKodein<*>) -> CustomPromosLogger {
            override fun invoke(engine: NoArgSimpleBindingKodein<*>): CustomPromosLogger = PromoLogger()
        }

        /**
         * Every dependency here is app-wide, so the Activity only selects the binding. The product
         * observable is found by type and the tag "TAG_IN_APPS_OBSERVABLE"; a binding missing
         * either one makes this lookup fail.
         */
        object InAppsBillingFactory : (BindingKodein<*>, Activity) -> InAppPurchaseManager {
            override fun invoke(
                container: BindingKodein<*>,
                activity: Activity
            ): InAppPurchaseManager {
                val application = container.instance<Application>()
                val observable =
                    container.instance<Observable<() -> List<InAppProduct>>>(tag = "TAG_IN_APPS_OBSERVABLE")
                val environmentInfo = container.instance<GameSettings>()
                val converter = container.instance<InAppConverter>()
                val accessValidator = container.instance<EventTracker>()
                // The constructor is positional, and its order differs from the lookup order
                // above: the observable goes first, then the application.
                return InAppPurchaseManager(
                    observable,
                    application,
                    environmentInfo,
                    converter,
                    accessValidator
                )
            }
        }

        /**
         * Needs nothing from the container, only the Activity passed in.
         */
        object MainPresenterFactory : (BindingKodein<*>, Activity) -> ActivityDialogsHelper {
            override fun invoke(
                container: BindingKodein<*>,
                activity: Activity
            ): ActivityDialogsHelper {
                return ActivityDialogsHelper(activity)
            }
        }

        /**
         * Runs once under the singleton binding and delegates the choice of provider to
         * PromoManager.
         */
        object ProfileResolverFactory : (NoArgSimpleBindingKodein<*>) -> AnalyticsProvider {

            override fun invoke(engine: NoArgSimpleBindingKodein<*>): AnalyticsProvider {
                val promoManager =
                    engine.instance<PromoManager>()
                return promoManager.analyticsProvider()
            }
        }

        /**
         * Only ContentUnlocker is resolved on the Activity; all other arguments are app-wide
         * instances shared by every locator.
         */
        object SessionFactory : (BindingKodein<*>, Activity) -> ServiceLocator {
            override fun invoke(
                container: BindingKodein<*>,
                activity: Activity
            ): ServiceLocator {
                val promoManager =
                    container.instance<PromoManager>()
                val config = container.instance<AppConfig>()
                val songRepository = container.instance<SongRepository>()
                val engine = container.instance<GamePreferences>()
                val billing = container.instance<GameSettings>()
                val inventory = container.instance<EventTracker>()
                val screenEvents = container.instance<ScreenEvents>()
                val playbackRegistry = container.instance<PlaybackListenerRegistry>()
                val unlocker = container.on(activity).instance<ContentUnlocker>()
                // Positional order matters here: playbackRegistry comes before screenEvents, the
                // reverse of the lookups above, so a reordering must match the constructor.
                return ServiceLocator(
                    activity,
                    promoManager,
                    config,
                    songRepository,
                    engine,
                    billing,
                    inventory,
                    playbackRegistry,
                    screenEvents,
                    unlocker
                )
            }
        }

        /**
         * BillingManager, ConnectionHandler and MultiSubscriptionManager come from the Activity's
         * context; the other five are app-wide.
         */
        object ScreenFactory : (BindingKodein<*>, Activity) -> DefaultMainFeatures {
            override fun invoke(
                container: BindingKodein<*>,
                activity: Activity
            ): DefaultMainFeatures {
                val apiClient = container.instance<ApiClient>()
                val config = container.instance<AppConfig>()
                val engine = container.instance<GamePreferences>()
                val billing = container.instance<GameSettings>()
                val activityTarget = container.on(activity).instance<BillingManager>()
                val songRepository =
                    container.instance<SongRepository>()
                val activityTarget2 = container.on(activity).instance<ConnectionHandler>()
                val activityTarget3 = container.on(activity).instance<MultiSubscriptionManager>()
                return DefaultMainFeatures(
                    apiClient,
                    config,
                    engine,
                    billing,
                    activityTarget,
                    songRepository,
                    activityTarget2,
                    activityTarget3
                )
            }
        }

        /**
         * Wraps the GuitarGame resolved for this Activity, so each navigator drives that
         * Activity's game.
         */
        object ConfigFactory : (BindingKodein<*>, Activity) -> ScreenNavigator {
            override fun invoke(container: BindingKodein<*>, activity: Activity): ScreenNavigator {
                return ScreenNavigator(
                    container.on(activity).instance<GuitarGame>()
                )
            }
        }
    }
}
