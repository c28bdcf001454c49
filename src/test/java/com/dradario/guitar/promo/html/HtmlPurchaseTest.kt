/*
 * Opens the HTML purchase page for the yearly product on top of a running launcher and checks it
 * in Robolectric. The launcher starts first, as a returning player, so the program's container is
 * set up; the page's activity is then built directly from an intent carrying the SKU extra. The
 * test fires onPageFinished by hand, reads the price script and the promo log, presses buy through
 * the page's Android bridge and checks that the tap is logged while nothing else changes.
 */
package com.dradario.guitar.promo.html

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import app.billing.GameSettings
import com.dradario.custompromos.AppResources
import com.dradario.guitar.host.AppHost
import com.dradario.guitar.promo.html.singlepurchase.HtmlPurchaseActivity
import com.github.salomonbrys.kodein.KodeinAware
import com.github.salomonbrys.kodein.instance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * The HTML purchase page of a product of the shipped config, opened over the launcher as a promo
 * opens it, with what it takes from the program's container: its billing, promo analytics and ui
 * callbacks.
 */
@RunWith(RobolectricTestRunner::class)
class HtmlPurchaseTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            // Reading the shared host starts it before any test; the value itself is unused.
            AppHost.shared
        }
    }

    @Test
    fun theLoadedPageShowsThePriceAndItsBuyEndsUnpaidWithThePageOpen() {
        val app = RuntimeEnvironment.getApplication()
        AppHost.setUpProviders()
        AppHost.returningPlayer()
        AppHost.startLauncher()
        // Gives the launcher time for its start-up work before the purchase page opens.
        AppHost.runFor(1000)
        val intent = Intent(app, HtmlPurchaseActivity::class.java).putExtra("com.dradario.promo.html.EXTRA_SKU", "guitar.game.yearly.3dt")
        val controller = Robolectric.buildActivity(HtmlPurchaseActivity::class.java, intent).setup()
        val activity = controller.get()
        val page = activity.findViewById<WebView>(AppResources.ViewIds.webView)
        // Robolectric's WebView renders nothing and fires no client callbacks, so onPageFinished
        // is called by hand next with the last loaded url.
        AppHost.runFor(500)

        // as a device does once the page has loaded
        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        assertEquals("window._banner.setParams({price1:'$29.99'})", shadowOf(page).lastEvaluatedJavascript)
        assertEquals(listOf("PromoShown(promoName=HtmlInAppPromo)"), ShadowLog.getLogsForTag("PromoEventSink").map { it.msg })

        // Taken before the buy tap so the assertSame below shows the tap opened no new dialog.
        val dialog = ShadowDialog.getLatestDialog()
        (shadowOf(page).getJavascriptInterface("Android") as HtmlPurchaseActivity.JavascriptBridge).clickHandler("buy")
        AppHost.runFor(500)
        assertTrue(ShadowLog.getLogsForTag("Analyst").any { it.msg.startsWith("purchase_tap") && "guitar.game.yearly.3dt" in it.msg })
        // Nothing in this test makes the store purchase succeed, so the player stays non-premium
        // and the page stays open.
        assertFalse((app as KodeinAware).kodein.instance<GameSettings>().isPremium)
        assertSame(dialog, ShadowDialog.getLatestDialog())
        // A cancelled result with request code 1 is then delivered, and the test passes only if
        // handling it throws nothing.
        assertFalse(activity.isFinishing)
        // an activity result reaches the activity's ui callbacks
        shadowOf(activity).callOnActivityResult(1, Activity.RESULT_CANCELED, null)
    }
}
