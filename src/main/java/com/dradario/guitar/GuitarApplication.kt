/*
 * Startup for the app. Every process builds its services from one dependency graph, and what
 * onCreate sets up depends on isMainProcess. The main process pulls PushProvider, Analyst and
 * GdprManager from the graph, starts consent handling with that analyst, wires onboarding push
 * analytics and OneSignal to the same instances, and then starts session tracking. Any other
 * process only initialises AppMetrica. Each lookup goes through a().a().b(token, null), and a()
 * returns graph.value.
 */
package com.dradario.guitar

import androidx.multidex.MultiDexApplication
import com.github.salomonbrys.kodein.android.c
import com.github.salomonbrys.kodein.android.p
import com.dradario.analytics.common.subsstatepushes.fcm.LoggableApp
import com.dradario.guitar.di.AppModule
import com.dradario.guitar.di.AppModule2
import com.dradario.guitar.di.ChordModeModule
import com.dradario.guitar.di.ComponentRegistry
import com.dradario.guitar.di.CoreModule
import com.dradario.guitar.di.DataModule
import com.dradario.guitar.di.DatabaseModule
import com.dradario.guitar.di.KodeinModules
import com.dradario.guitar.di.MainScreenModule
import com.dradario.guitar.di.PlayerModule
import com.dradario.guitar.di.SpecialOfferModule
import com.dradario.guitar.di.ToolsModule
import com.dradario.guitar.di.MoreAppsModuleKt
import com.dradario.guitar.di.NetworkModuleKt
import com.dradario.guitar.consent.GdprManager
import com.dradario.guitar.game.player.R
import com.onesignal.OneSignal
import f.f.a.a.e
import f.f.a.a.h_2
import f.f.a.a.i_2
import f.f.a.a.r
import f.sdk.analytics.Analyst
import f.sdk.analytics.logging.api.Logger
import f.sdk.analytics.notification.handler.NotificationOpenedHandler
import f.sdk.analytics.process.AppMetricaInitializer
import f.sdk.analytics.process.isMainProcess
import f.sdk.analytics.push.provider.PushProvider
import notifications.onboarding.OnboardingPushAnalytics
import notifications.analytics.NotificationAnalystRegistry
import app.session.SessionManager

open class GuitarApplication : MultiDexApplication(),
    i_2,
    LoggableApp {
    // Dependency graph, built on first access from all application modules.
    private val graph: r = h_2.e {
        // The application instance goes in through c.a, ahead of the feature modules listed after
        // it.
        i(c.a(this@GuitarApplication))
        i(CoreModule.module)
        i(ComponentRegistry.component)
        i(NetworkModuleKt.getNetworkModule())
        i(MainScreenModule.getModule())
        i(DatabaseModule.getModule())
        i(AppModule.getAppModule())
        i(DataModule.getModule())
        i(PlayerModule.getModule())
        i(KodeinModules.getModule())
        i(MoreAppsModuleKt.getMoreAppsModule())
        i(AppModule2.moduleInstance)
        i(ToolsModule.module)
        i(ChordModeModule.getModule())
        i(SpecialOfferModule.getModule())
    }

    /**
     * Resolves the Logger through ServiceTypeToken. provideLogger hands this result to
     * LoggableApp.
     */
    private fun resolveAnalytics(): Logger = this.a().a().b(ServiceTypeToken(), null)

    private fun initAppMetrica() {
        // The initializer is built only for its side effect, and the object is not kept. The id
        // comes from string resources.
        AppMetricaInitializer(this, getString(R.string.appmetrica_id))
    }

    private fun initTracker() {
        // Resolves the SessionManager through TrackerTypeToken.
        val sessionManager: SessionManager = this.a().a().b(TrackerTypeToken(), null)
        sessionManager.startTracking()
    }

    override fun provideLogger(): Logger = resolveAnalytics()

    override fun onCreate() {
        super.onCreate()
        // Android runs Application.onCreate once in each of the app's processes, so this check
        // keeps the push, consent and tracking setup to the main process.
        if (isMainProcess()) {
            registerActivityLifecycleCallbacks(p.a.a)
            val pushProvider: PushProvider = this.a().a().b(PushTypeToken(), null)
            val analyst: Analyst = this.a().a().b(MessagingTypeToken(), null)
            // PlayerTypeToken resolves GdprManager here, and MessagingTypeToken resolves Analyst.
            val gdprManager: GdprManager = this.a().a().b(PlayerTypeToken(), null)
            // Consent handling is started with the analyst before push handling or session
            // tracking begins.
            gdprManager.init(analyst)

            // The onboarding listener shares the analyst and pushProvider that were resolved
            // above.
            NotificationAnalystRegistry
                    .setListener(OnboardingPushAnalytics(this, analyst, pushProvider))
            // Opened notifications go to pushProvider. Notifications that arrive while the app is
            // in focus show as an in-app alert, and the device is unsubscribed when notifications
            // are disabled.
            OneSignal.startInit(this)
                    .setNotificationOpenedHandler(
                            NotificationOpenedHandler(
                                    pushProvider
                            )
                    )
                    .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.InAppAlert)
                    .unsubscribeWhenNotificationsAreDisabled(true)
                    .init()
            // Tracking starts last, after consent and push setup.
            initTracker()
        } else {
            // Processes other than the main one get AppMetrica and nothing else.
            initAppMetrica()
        }
    }

    /**
     * Every a().a().b lookup in this class starts from this value.
     */
    override fun a(): h_2 = graph.value
}
