package com.dradario.guitar.di

import analytics.common.handler.AnalyticsTracker
import android.app.Application
import app.analytics.events.EventTracker
import app.events.analytics.AnalyticsSender
import app.migration.SessionNumberMigrationStrategy
import app.net.ApiClient
import app.session.SessionManager
import com.dradario.core.a.PromoEventSink
import com.dradario.guitar.analytics.AnalyticsEventSender
import com.dradario.guitar.consent.GdprManager
import com.dradario.guitar.consent.GdprManagerImpl
import com.dradario.guitar.promo.PromoAnalyticsTracker
import com.dradario.guitar.promo.PromoLifecycle
import com.dradario.guitar.promo.PromoManager
import com.dradario.guitar.promo.RemoteFeatureRepository
import com.dradario.inapplibrary.InAppProduct
import com.dradario.promo.crosspromo.CrossPromo
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.android.androidActivityScope
import com.github.salomonbrys.kodein.autoScopedSingleton
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.scopedSingleton
import com.github.salomonbrys.kodein.singleton
import f.f.a.a.g0.l
import f.f.a.a.h_2
import f.sdk.analytics.Analyst
import f.sdk.analytics.logging.api.Logger
import f.sdk.analytics.push.provider.PushProvider
import lib.common.promo.billing.BillingController
import lib.common.promo.config.PromoConfigHelper

/**
 * The application's services: logging, analytics, push, consent, the session count, and the
 * remote config (the promo library) with its in-app products.
 */
object CoreModule {
    val module = h_2.g_2(Kodein.Module {
        bind<Logger>() with singleton { Logger() }
        bind<Analyst>() with singleton { Analyst() }
        bind<PushProvider>() with singleton { PushProvider(instance()) }
        bind<GdprManager>() with singleton { GdprManagerImpl(instance<Application>()) }
        // A new install counts from zero; the timeout is SessionDefaults' ten minutes.
        bind<SessionManager>() with singleton {
            SessionManager(instance<Application>(), 0L, SessionNumberMigrationStrategy.FreshInstall, 2, null)
        }

        // Analytics events go to the analyst and, by name, to the tracker the promos listen to.
        bind<PromoAnalyticsTracker>() with singleton { PromoAnalyticsTracker() }
        bind<AnalyticsEventSender>() with singleton { AnalyticsEventSender(instance(), instance<PromoAnalyticsTracker>()) }
        bind<EventTracker>() with singleton { instance<AnalyticsEventSender>() }
        bind<AnalyticsSender>() with singleton { instance<AnalyticsEventSender>() }
        bind<AnalyticsTracker>() with singleton { instance<AnalyticsEventSender>() }
        bind<PromoEventSink>() with singleton { PromoEventSink() }

        // The remote config: its url and default file, and the promo library reading them.
        bind<String>("TAG_ST_CONFIG_URL") with singleton { ConfigUrlProvider(l(this)) }
        bind<String>("TAG_ST_DEFAULT_CONFIG_PATH") with singleton { DefaultConfigPathProvider(l(this)) }
        bind<CrossPromo>() with singleton { CrossPromo(instance<Application>()) }
        // The stand-in promo library shows no promos, so it asks nothing of billing.
        bind<BillingController>() with singleton { object : BillingController {} }
        // One list of the config's in-app products for the app: the main screen's promo library
        // fills it, and the billing of every activity (the HTML promo pages too) reads it.
        bind<io.reactivex.subjects.BehaviorSubject<() -> List<InAppProduct>>>("TAG_IN_APPS_BEHAVIOUR_SUBJECT") with
            singleton { io.reactivex.subjects.BehaviorSubject.create<() -> List<InAppProduct>>() }
        bind<io.reactivex.Observable<() -> List<InAppProduct>>>("TAG_IN_APPS_OBSERVABLE") with
            autoScopedSingleton(androidActivityScope) { activity -> InAppsBehaviourProvider(h_2(this), activity) }
        bind<PromoManager>() with autoScopedSingleton(androidActivityScope) { activity -> SubscriptionConfigProvider(h_2(this), activity) }
        bind<PromoLifecycle>() with scopedSingleton(androidActivityScope) { activity -> ScoreRepositoryFactory(h_2(this), activity) }
        bind<PromoConfigHelper>() with autoScopedSingleton(androidActivityScope) { instance<PromoManager>().configHelper }
        bind<app.events.EventListener>() with autoScopedSingleton(androidActivityScope) { instance<PromoManager>().configHelper }
        bind<ApiClient>() with autoScopedSingleton(androidActivityScope) { RemoteFeatureRepository(instance()) }
    })
}
