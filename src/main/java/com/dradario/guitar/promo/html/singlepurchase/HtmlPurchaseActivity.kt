/*
 * Shows an in-app purchase promo as a bundled HTML page in a WebView and links the page's buttons
 * to billing. onCreate reads the SKU and close timer from the launching intent, exposes a
 * JavaScript bridge, and on each page load calls onPageReady and sends a shown event. populatePage
 * looks up the product's price through BillingManager and hands it to the page with callJs. A
 * "buy" click calls purchase, which closes the promo on success. The intent must carry the SKU
 * extra, because reading the lateinit sku unset throws.
 */
package com.dradario.guitar.promo.html.singlepurchase

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import app.billing.BillingManager
import com.dradario.core.a.PromoEventSink
import com.dradario.core.a.PromoEvents
import com.dradario.custompromos.Promo
import com.dradario.custompromos.i.LocaleUtils
import com.dradario.custompromos.promos.activities.BaseHtmlInAppPromoActivity
import com.dradario.guitar.GuitarApplication
import com.dradario.guitar.ui.base.UiCallback
import com.dradario.inapplibrary.InAppProduct
import com.github.salomonbrys.kodein.LazyKodein
import com.github.salomonbrys.kodein.LazyKodeinAware
import com.github.salomonbrys.kodein.android.appKodein
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import java.util.Locale

open class HtmlPurchaseActivity : BaseHtmlInAppPromoActivity(), LazyKodeinAware {
    /**
     * Comes from the intent extra, and is 0 when the extra is absent; subclasses can read it but
     * only this class sets it.
     */
    protected var closeTimer: Int = 0
        private set
    /**
     * Used both as the analytics name of the shown event and as the source passed to
     * requestPurchase, so a subclass that changes it changes both.
     */
    protected var promoName: String = Promo.PromoType.HtmlInAppPromo.name

    override val htmlUrl: String
        get() = "file:///android_asset/html_inapp_banner.html"

    final override val kodein: LazyKodein = LazyKodein(appKodein)
    /**
     * Resolved lazily on first use, with this activity as the Kodein context argument.
     */
    protected val purchaser: BillingManager by kodein.with(this).instance()

    final override lateinit var productPrice: String

    lateinit var sku: String

    private val uiCallback: UiCallback by instance()
    private val guitarApplication by lazy(LazyThreadSafetyMode.NONE) { application as GuitarApplication }

    private val analytics: PromoEventSink by instance()

    @SuppressLint("MissingSuperCall", "AddJavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A key that is present with a null value still reaches the !! and throws.
        if (intent.hasExtra("com.dradario.promo.html.EXTRA_SKU")) {
            sku = intent.getStringExtra("com.dradario.promo.html.EXTRA_SKU")!!
        }
        // getIntExtra already defaults to 0, so both branches give 0 when the extra is missing.
        this@HtmlPurchaseActivity.closeTimer =
                if (intent.hasExtra("com.dradario.promo.html.EXTRA_CLOSE_TIMER")) {
                    intent.getIntExtra("com.dradario.promo.html.EXTRA_CLOSE_TIMER", 0)
                } else {
                    0
                }
        // The page calls Android.clickHandler(...). Only "close" and "buy" do anything, and any
        // other source is ignored.
        // The page's billing starts with it, so the prices are known once the page has loaded.
        purchaser.initStateObservable
        // The page reaches the bridge as window.Android. Its methods run on a WebView background
        // thread, not the main thread.
        webView.addJavascriptInterface(JavascriptBridge(), "Android")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                onPageReady(view)
                // Fires on every finished load, so a reload or in-page navigation sends the event
                // again.
                analytics.send(PromoEvents.PromoShown(promoName))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the base class first, then to the shared UI callback.
        uiCallback.onActivityResult(requestCode, resultCode, data)
    }

    final override fun onPageReady(view: WebView?) {
        super.onPageReady(view)
    }

    override fun populatePage(view: WebView?) {
        super.populatePage(view)
        // With a missing product or a blank price, "$" is shown.
        productPrice = priceOf(purchaser.getProduct(sku))

        view?.let {
            callJs(it, productPrice)
        }
    }

    // The back key navigates the page history while there is any, and otherwise closes the promo.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        // All other keys, and back with no page history, get default handling.
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Gives "zh_Hant" for Traditional Chinese, and otherwise the bare language code of the default
     * locale, e.g. "en" for en_US.
     */
    final override val language: String
        get() =
            if (LocaleUtils.isTraditionalChinese()) "zh_Hant" else Locale.getDefault().language

    final override fun purchase() {
        // Success closes the promo at once. The failure callback does nothing, so the page stays
        // open after a failed or cancelled purchase.
        purchaser.requestPurchase(sku, promoName, { close(0) }, { })
    }

    inner class JavascriptBridge {
        @JavascriptInterface
        fun clickHandler(source: String) {
            when (source) {
                "close" -> {
                    close(0)
                }
                "buy" -> purchase()
            }
        }
    }

    companion object {
        // Falls back to "$" when the product or its price is missing.
        @JvmStatic
        protected fun priceOf(product: InAppProduct?): String = product?.price?.takeIf { !it.isBlank() } ?: "$"
    }

}
