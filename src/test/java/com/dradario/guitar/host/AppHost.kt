package com.dradario.guitar.host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.dradario.id.android.DradarioIdContentProvider
import com.github.salomonbrys.kodein.KodeinAware
import com.github.salomonbrys.kodein.instance
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.catalog.CatalogServer
import server.config.ConfigServer
import server.consent.ConsentServer
import java.io.File
import java.time.Duration

/**
 * The host's part of starting the program as Android would: the local stand-ins of the servers it
 * calls (remote config, song catalog, consent), the settings that point it at them, the manifest's
 * content provider, and its launcher activity.
 */
class AppHost private constructor(config: String) : AutoCloseable {
    val configServer = ConfigServer().apply { putConfig(ConfigServer.APPLICATION_ID, config) }
    val catalog: CatalogServer = CatalogServer.withSampleSongs().start()
    val consentServer = ConsentServer("US")

    init {
        System.setProperty("guitar.config.url", configServer.configUrl(ConfigServer.APPLICATION_ID))
        System.setProperty("guitar.catalog.url", catalog.baseUrl)
        System.setProperty("guitar.consent.url", consentServer.url())
    }

    override fun close() {
        configServer.close()
        catalog.stop()
        consentServer.close()
    }

    companion object {
        /**
         * The servers, started once for the whole run: the settings that point the program at them
         * are read once by the program too (the catalog's url when its network module is built).
         */
        val shared: AppHost by lazy {
            AppHost(startConfig()).also { host -> Runtime.getRuntime().addShutdownHook(Thread { host.close() }) }
        }

        /**
         * Skips the calling test class while the manifest's application is left out of the build
         * (build/excluded-sources.txt): Robolectric can't start it then.
         */
        fun assumeApplicationBuilt() {
            val built = runCatching { Class.forName("com.dradario.guitar.GuitarApplication") }.isSuccess
            org.junit.Assume.assumeTrue("GuitarApplication is left out of the build", built)
        }

        /** The config the app ships with (src/main/assets/config/default.json). */
        fun defaultConfig(): String = File("src/main/assets/config/default.json").readText()

        /**
         * The default config, with these campaigns (a config's custom_promos member): by default
         * those of the file that the system property "promos" names, when it is set.
         */
        fun startConfig(promos: String? = System.getProperty("promos")?.let { File(it).readText() }): String {
            if (promos == null) return defaultConfig()
            val config = JsonParser().parse(defaultConfig()).asJsonObject
            config.add("custom_promos", JsonParser().parse(promos))
            return config.toString()
        }

        /** The manifest's providers, which Robolectric does not create by itself. */
        fun setUpProviders() {
            val app = RuntimeEnvironment.getApplication()
            Robolectric.setupContentProvider(DradarioIdContentProvider::class.java, "com.dradario.id.provider." + app.packageName)
        }

        /**
         * Makes the player a returning one, whose start goes to the song book: this version has run
         * before (the version check's store) and the game tutorial has been shown (the game
         * settings' flag).
         */
        fun returningPlayer() {
            val app = RuntimeEnvironment.getApplication()
            @Suppress("DEPRECATION")
            val versionCode = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
            (app as KodeinAware).kodein.instance<app.shared.core.Preferences>().lastVersionCode = versionCode
            app.getSharedPreferences("game_prefs", 0).edit().putBoolean("tutorial_shown", true).commit()
        }

        /** Starts the manifest's launcher activity, as the home screen does (or a link opens it, with data). */
        fun startLauncher(data: Uri? = null): ActivityController<Activity> {
            val app: Application = RuntimeEnvironment.getApplication()
            val intent = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)) { "no launcher activity" }
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(data)
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(launcher, intent).setup()
        }

        /** Lets the main looper and the background threads run for this long. */
        fun runFor(millis: Long) {
            val end = System.currentTimeMillis() + millis
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            } while (System.currentTimeMillis() < end)
        }

        /** Runs until the condition holds, or fails after the timeout. */
        fun runUntil(timeoutMillis: Long = 20_000, what: String, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMillis
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
                runFor(20)
            }
        }
    }
}
