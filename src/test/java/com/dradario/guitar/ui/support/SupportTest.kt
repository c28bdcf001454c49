/*
 * Runs the whole app through AppHost and reaches the FAQ and support screens from the launcher's
 * menu. Before the class, the shared host is created once. Before each test, the config server
 * gets a config whose FAQ url points at a closed local port; providers are then set up, the
 * launcher is started and the host runs for 1500 ms. After each test, every started activity is
 * torn down, newest first, and the default config is restored. Each test works out which screen
 * was opened by taking the intents the application recorded.
 */
package com.dradario.guitar.ui.support

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.dradario.guitar.game.player.R
import com.dradario.guitar.host.AppHost
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import server.config.ConfigServer
import java.util.Locale

/**
 * The main screen's FAQ and support menu items, as the launcher leads to them: the FAQ url and
 * the support address come from the remote config's "support" feature.
 */
@RunWith(RobolectricTestRunner::class)
class SupportTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            // AppHost.shared is touched here so the shared host exists before any test uses it.
            AppHost.assumeApplicationBuilt()
            AppHost.shared
        }
    }

    /**
     * Every controller a test starts, with the launcher at index 0, so tearDown can close them
     * all.
     */
    private val started = ArrayList<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        // Offline: nothing listens on port 9 here, so the FAQ download fails.
        AppHost.shared.configServer.putConfig(ConfigServer.APPLICATION_ID, AppHost.defaultConfig()
            .replace("https://support.example/guitar/faq", "http://127.0.0.1:9/faq"))
        AppHost.setUpProviders()
        started += AppHost.startLauncher()
        AppHost.runFor(1500)
    }

    @After
    fun tearDown() {
        // Reversed, so a screen opened over the launcher is destroyed before the launcher itself.
        started.reversed().forEach { it.pause().stop().destroy() }
        // Restores the default config so that later test classes do not see the offline url.
        AppHost.shared.configServer.putConfig(ConfigServer.APPLICATION_ID, AppHost.defaultConfig())
    }

    private fun startedActivity(what: String): Intent {
        var intent: Intent? = null
        // nextStartedActivity takes the recorded intent, so each started activity is returned only
        // once; what names the awaited event for AppHost.
        AppHost.runUntil(what = what) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        return intent!!
    }

    @Test
    fun offlineTheFaqShowsTheBundledPage() {
        // The menu item is handed straight to the activity, so the menu is never inflated or
        // shown.
        started[0].get().onOptionsItemSelected(RoboMenuItem(R.id.menu_faq))
        val faq = Robolectric.buildActivity(FaqActivity::class.java, startedActivity("the FAQ")).setup()
        // Added so that tearDown destroys the FAQ screen before the launcher.
        started += faq
        val page = faq.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView

        // The download fails asynchronously, so the test waits until the page has loaded
        // something.
        AppHost.runUntil(what = "the FAQ page") { shadowOf(page).lastLoadedUrl != null }
        assertEquals("file:///android_asset/support_tools_default.htm", shadowOf(page).lastLoadedUrl)
        // The bundled asset exists and is a FAQ page, so the fallback shows real content.
        assertTrue(faq.get().assets.open("support_tools_default.htm").use { String(it.readBytes()) }.contains("FAQ"))
    }

    @Test
    fun theSupportMailCarriesTheDeviceAndAppLines() {
        val mailApp = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "mail.Compose" } }
        // Without an activity registered for mailto SENDTO, the package manager would find no mail
        // app to open.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp)
        // A dialog may already be showing from the launch, so the wait below ends only once a
        // different dialog has appeared.
        val consent = ShadowDialog.getLatestDialog()
        started[0].get().onOptionsItemSelected(RoboMenuItem(R.id.menu_support))
        AppHost.runUntil(what = "the support notice") { ShadowDialog.getLatestDialog() !== consent }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val mail = startedActivity("the mail app")
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf("support@support.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Guitar support", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // The body goes in as the failure message, so a mismatch shows the full text.
        assertTrue(body, body.startsWith("Device: ${Build.MANUFACTURER} ${Build.MODEL}\n" +
            "Android version: ${Build.VERSION.RELEASE}\nApp version: 1.0\nBundle version: 1\n" +
            "PRO: false\nRegion: ${Locale.getDefault()}\n"))
    }
}
