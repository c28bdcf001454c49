package com.dradario.guitar.promo.html

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import com.dradario.custompromos.AppResources
import com.dradario.guitar.host.AppHost
import com.dradario.guitar.promo.html.singlepurchase.HtmlPurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The HTML purchase page as its intent starts it, over the program's container: the promo
 * analytics it reports its showing to, its ui callback and its billing.
 */
@RunWith(RobolectricTestRunner::class)
class HtmlPurchaseTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            AppHost.assumeApplicationBuilt()
            AppHost.shared
        }
    }

    @Test
    fun theLoadedPageReportsItsShowingAndItsBuyLeavesItOpen() {
        AppHost.setUpProviders()
        // a product of the shipped config (src/main/assets/config/default.json)
        val intent = Intent(RuntimeEnvironment.getApplication(), HtmlPurchaseActivity::class.java)
            .putExtra("com.dradario.promo.html.EXTRA_SKU", "guitar.game.yearly.3dt")
        val controller = Robolectric.buildActivity(HtmlPurchaseActivity::class.java, intent).setup()
        val activity = controller.get()
        val page = activity.findViewById<WebView>(AppResources.ViewIds.webView)

        // as a device does once the page has loaded
        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        assertEquals(listOf("PromoShown(promoName=HtmlInAppPromo)"), ShadowLog.getLogsForTag("PromoEventSink").map { it.msg })

        (shadowOf(page).getJavascriptInterface("Android") as HtmlPurchaseActivity.JavascriptBridge).clickHandler("buy")
        AppHost.runFor(1000)
        assertFalse(activity.isFinishing)
        // an activity result reaches the activity's ui callbacks
        shadowOf(activity).callOnActivityResult(1, Activity.RESULT_CANCELED, null)
        controller.pause().stop().destroy()
    }
}
