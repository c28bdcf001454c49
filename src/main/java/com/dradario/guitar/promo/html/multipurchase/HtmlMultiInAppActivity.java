/*
 * Drives an HTML promo page that offers several in-app products listed in the intent. onCreate
 * fills skuList from the intent and exposes JsBridge to the page under the name Android.
 * populatePage builds a PurchaseInfo for each SKU and pushes the formatted prices and the close
 * timer into the page through window._banner.setParams. When the page calls clickHandler, a buy
 * button selects the SKU named by the digit that ends its name and starts a purchase, while close
 * ends the activity. Static helpers give the bridge access to the activity's SKU list, billing
 * manager and price setter.
 */
package com.dradario.guitar.promo.html.multipurchase;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.billing.BillingManager;

import com.dradario.guitar.promo.html.singlepurchase.HtmlPurchaseActivity;
import com.dradario.inapplibrary.InAppProduct;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public class HtmlMultiInAppActivity extends HtmlPurchaseActivity {

    public static final Companion Companion = new Companion();

    /**
     * Value holder for one SKU's display price, numeric amount and currency code, with equality
     * based on all three fields.
     */
    public static final class PurchaseInfo {
        private final String price;
        private final float priceAmount;
        private final String currency;

        public PurchaseInfo(String price, float priceAmount, String currency) {
            this.price = price;
            this.priceAmount = priceAmount;
            this.currency = currency;
        }

        public final float getPriceAmount() {
            return this.priceAmount;
        }

        public final String getCurrency() {
            return this.currency;
        }

        @Override
        public final boolean equals(Object other) {
            if(this != other) {
                if(other instanceof PurchaseInfo) {
                    PurchaseInfo otherInfo = (PurchaseInfo)other;
                    // Floats are compared with Float.compare, so NaN equals NaN but 0.0 and -0.0
                    // differ, which matches floatToIntBits in hashCode.
                    if(Intrinsics.areEqual(this.price, otherInfo.price) && Float.compare(this.priceAmount, otherInfo.priceAmount) == 0 && Intrinsics.areEqual(this.currency, otherInfo.currency)) {
                        return true;
                    }

                    return false;
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            String priceValue = this.price;
            int currencyHash = 0;
            int priceHash;
            if(priceValue != null) {
                priceHash = priceValue.hashCode();
            } else {
                priceHash = 0;
            }

            // Combines the fields with the multiplier 31, with null strings counting as 0, so
            // equal objects give equal hashes.
            int result = (priceHash * 31 + Float.floatToIntBits(this.priceAmount)) * 31;
            String currencyValue = this.currency;
            if(currencyValue != null) {
                currencyHash = currencyValue.hashCode();
            }

            return result + currencyHash;
        }

        @Override
        public final String toString() {
            return "PurchaseInfo(price=" + this.price + ", priceAmount=" + this.priceAmount + ", currency=" + this.currency + ")";
        }
    }

    public final class JsBridge {
        @JavascriptInterface
        public final void clickHandler(String source) {
            Function1<String, Unit> callback = new ButtonClickCallback();
            if (StringsKt.startsWith(source, "buy", false)) {
                callback.invoke(source);
                return;
            }

            if (Intrinsics.areEqual((Object) source, (Object) "close")) {
                HtmlMultiInAppActivity.finishWithResult(HtmlMultiInAppActivity.this, 0);
            }
        }

        private final class ButtonClickCallback extends Lambda<Unit> implements Function1<String, Unit> {
            @Override
            public final Unit invoke(String button) {
                // The last character of the button name is the index of the SKU to buy.
                String lastChar = String.valueOf(StringsKt.last((CharSequence) button));
                // Only one character is parsed, and a non-digit falls back to index 0: buy2
                // selects skuList[2], buy12 also selects index 2, and buyX selects index 0.
                Integer num = StringsKt.toIntOrNull(lastChar);
                int index = num != null ? num : 0;
                // Selection runs before purchase(), so the activity's sku and product price are
                // already set when the purchase starts.
                selectSkuAt(JsBridge.this, index);
                HtmlMultiInAppActivity.this.purchase();
                return Unit.INSTANCE;
            }

            ButtonClickCallback() {
                super(1);
            }
        }

        /**
         * Stores the chosen SKU on the activity, looks it up in the billing manager, and copies
         * its price into the activity only when a product is found. The position must lie within
         * skuList.
         */
        public static void selectSkuAt(HtmlMultiInAppActivity.JsBridge bridge, int position) {
            HtmlPurchaseActivity activity = bridge.getOuter();
            String selectedSku = (String)HtmlMultiInAppActivity.getSkuList(bridge.getOuter()).get(position);
            activity.sku = selectedSku;
            BillingManager billingManager = HtmlMultiInAppActivity.getBillingManager(bridge.getOuter());
            String sku = bridge.getOuter().sku;
            InAppProduct product = billingManager.getProduct(sku);
            if(product != null) {
                HtmlMultiInAppActivity.purchaseSku(bridge.getOuter(), product.getPrice());
            }
        }

        private HtmlMultiInAppActivity getOuter() {
            return HtmlMultiInAppActivity.this;
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    private final List<String> skuList;
    private final String bannerUrl;

    @Override
    protected String getHtmlUrl() {
        return bannerUrl;
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order of the SKU list extra defines the indexes that the page's buy buttons refer
        // to.
        skuList.addAll((Collection)getIntent().getStringArrayListExtra("com.dradario.promo.html.EXTRA_SKU_LIST"));
        // Registers the bridge under the name Android, so page scripts call
        // Android.clickHandler(...).
        getWebView().addJavascriptInterface(new JsBridge(), "Android");
    }

    @Override
    protected void populatePage(WebView view) {
        // Needs at least three SKUs, since entries 0 and 2 are read. The first amount appears
        // doubled as price1 and unchanged as price2: 4.99 USD gives price1 9.98 and price2 4.99.
        // price3 comes from the third SKU with a per-month suffix. Every price is formatted with
        // the first SKU's currency.
        List<HtmlMultiInAppActivity.PurchaseInfo> products = getPurchaseInfos();
        float price1 = products.get(0).getPriceAmount();
        String currency = ((HtmlMultiInAppActivity.PurchaseInfo)products.get(0)).getCurrency();
        float price2 = price1 * 2.0F;
        float price3 = products.get(2).getPriceAmount();
        if(view != null) {
            loadJavascript(view, "window._banner.setParams({price1:\'" + formatPrice(price2, currency) + "\',price2:\'" + formatPrice(price1, currency) + "\', price3:\'" + formatPrice(price3, currency) + " / mo\', " + "timer: \'" + getCloseTimer() + "\'})");
        }

    }

    protected final String formatPrice(float price, String currency) {
        // Formats in the device locale but with the product's currency. A blank currency falls
        // back to the locale's own currency through resolveCurrencyCode.
        NumberFormat result = NumberFormat.getCurrencyInstance(Locale.getDefault());
        result.setCurrency(Currency.getInstance(resolveCurrencyCode(currency)));
        String formatted = result.format(price);

        return formatted;
    }

    protected final List<HtmlMultiInAppActivity.PurchaseInfo> getPurchaseInfos() {
        Iterable<String> skus = skuList;
        // collectionSizeOrDefault uses the list's size as the initial capacity, or 10 when the
        // iterable is not a Collection.
        Collection<InAppProduct> products = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(skus, 10));
        for (String productSku : skus) {
            // getProduct may return null for an unknown SKU, and nulls are kept so that the info
            // list stays aligned with skuList by index.
            products.add(getPurchaser().getProduct(productSku));
        }

        Collection<HtmlMultiInAppActivity.PurchaseInfo> infos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
        for (InAppProduct product : products) {
            String price = priceOf(product);
            // A missing product becomes an amount of 0 with an empty currency, which formatPrice
            // renders as zero in the locale's currency.
            float priceAmount = product != null ? product.getPriceAmount() : 0.0F;
            String currency;
            if (product == null || (currency = product.getCurrency()) == null) {
                currency = "";
            }
            infos.add(new HtmlMultiInAppActivity.PurchaseInfo(price, priceAmount, currency));
        }
        return (List<HtmlMultiInAppActivity.PurchaseInfo>) infos;
    }

    private static String resolveCurrencyCode(String currency) {
        // isBlank treats empty and whitespace-only strings as blank, so both fall back to the
        // default locale's currency code.
        if(StringsKt.isBlank((CharSequence)currency)) {
            Currency instance = Currency.getInstance(Locale.getDefault());
            String currencyCode = instance.getCurrencyCode();
            return currencyCode;
        } else {
            return currency;
        }
    }

    public static final List getSkuList(HtmlMultiInAppActivity activity) {
        return activity.skuList;
    }

    public static final void finishWithResult(HtmlMultiInAppActivity activity, int resultCode) {
        activity.close(0);
    }

    public static final void purchaseSku(HtmlMultiInAppActivity activity, String price) {
        activity.setProductPrice(price);
    }

    public static final BillingManager getBillingManager(HtmlMultiInAppActivity activity) {
        return activity.getPurchaser();
    }

    public HtmlMultiInAppActivity() {
        super();
        // The page is a bundled asset loaded from the app's assets folder, and subclasses replace
        // it through getHtmlUrl.
        this.bannerUrl = "file:///android_asset/" + "html_multi_inapp_banner" + ".html";
        this.skuList = new ArrayList<>();
    }
}
