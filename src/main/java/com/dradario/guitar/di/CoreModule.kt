package com.dradario.guitar.di

import android.app.Application
import app.migration.SessionNumberMigrationStrategy
import app.session.SessionManager
import com.dradario.guitar.consent.GdprManager
import com.dradario.guitar.consent.GdprManagerImpl
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.singleton
import f.f.a.a.h_2
import f.sdk.analytics.Analyst
import f.sdk.analytics.logging.api.Logger
import f.sdk.analytics.push.provider.PushProvider

/**
 * The application's services: logging, analytics, push, consent and the session count.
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
    })
}
