/*
 * Variant of the multi-product HTML promo that loads a subscriptions page and passes it only the
 * first SKU's price. It reuses the parent's onCreate, so the SKU list and JavaScript bridge are
 * set up before the promo name is assigned.
 */
package com.dradario.guitar.promo.html.multipurchase;

import android.os.Bundle;
import android.webkit.WebView;

import java.util.List;

public final class HtmlSubscriptionsActivity extends HtmlMultiInAppActivity {

    public static final Companion Companion = new Companion();
    private final String subscriptionsUrl;

    @Override
    protected final String getHtmlUrl() {
        return subscriptionsUrl;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPromoName("subscriptions_promo");
    }

    @Override
    protected final void populatePage(WebView view) {
        // Only entry 0 is read, so a single SKU in the list is enough; its amount and currency are
        // formatted together, with a blank currency falling back to the locale's.
        List<HtmlMultiInAppActivity.PurchaseInfo> products = getPurchaseInfos();
        float price1 = products.get(0).getPriceAmount();
        String currency = ((HtmlMultiInAppActivity.PurchaseInfo)products.get(0)).getCurrency();
        if(view != null) {
            loadJavascript(view, "window._banner.setParams({price1:\'" + formatPrice(price1, currency) + "\',timer: \'" + getCloseTimer() + "\'})");
        }

    }

    public static final class Companion {
        private Companion() {
        }
    }

    public HtmlSubscriptionsActivity() {
        super();
        this.subscriptionsUrl = "file:///android_asset/html_subscriptions.html";
    }
}
