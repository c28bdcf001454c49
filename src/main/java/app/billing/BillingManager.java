package app.billing;

import com.dradario.inapplibrary.Product;

import g.a.l;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface BillingManager {

    void setBillingEnabled(boolean billingEnabled);

    void connect();

    /**
     * Callbacks are Kotlin function types; onError receives the Throwable.
     */
    void purchaseProduct(String productId, String screenId, Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError);

    /**
     * showToast is passed through with the success and error callbacks.
     */
    void restorePurchases(Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError, boolean showToast);

    String getPrice(String productId);

    Product getProduct(String productId);

    l<Boolean> observePremium();

    l<Boolean> observeAdsEnabled();

}
