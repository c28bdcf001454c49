package com.dradario.custompromos.promos.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dradario.custompromos.AppResources

/**
 * An in-app product sold on a page of the app's assets, shown full screen in a WebView. Once the
 * page has loaded it gets the language and then its content (populatePage); the page calls back
 * through the JavaScript interface that the subclass adds, to buy (purchase) or to close.
 */
abstract class BaseHtmlInAppPromoActivity : PromoActivity() {

    protected lateinit var webView: WebView
        private set

    /** The page, e.g. file:///android_asset/html_inapp_banner.html. */
    protected abstract val htmlUrl: String

    /** The price the page shows. */
    abstract var productPrice: String

    /** The language code the page's texts follow. */
    protected abstract val language: String

    /** Starts buying the product the page shows. */
    abstract fun purchase()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this).apply {
            id = AppResources.ViewIds.webView
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    onPageReady(view)
                }
            }
        }
        setContentView(webView)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Loaded once every onCreate has run, so the subclasses' JavaScript interfaces are in
        // place for the page.
        webView.loadUrl(htmlUrl)
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    /** The page has loaded: it gets the language, then its content. */
    protected open fun onPageReady(view: WebView?) {
        if (view != null) {
            loadJavascript(view, "window._banner.setLanguage('${escape(language)}')")
        }
        populatePage(view)
    }

    /** Fills the page in; the base page needs nothing. */
    protected open fun populatePage(view: WebView?) {
    }

    /** Gives the page the price of its one product. */
    protected fun callJs(view: WebView, price: String) {
        loadJavascript(view, "window._banner.setParams({price1:'${escape(price)}'})")
    }

    protected fun loadJavascript(view: WebView, script: String) {
        view.evaluateJavascript(script, null)
    }

    /** Closes the promo with the result code; the page may ask from any thread. */
    fun close(resultCode: Int) {
        runOnUiThread {
            setResult(resultCode)
            finish()
        }
    }

    private fun escape(text: String): String = text.replace("\\", "\\\\").replace("'", "\\'")
}
