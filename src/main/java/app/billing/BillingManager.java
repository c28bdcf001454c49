/*
 * Billing contract covering premium refresh, purchase and restore flows that report through
 * success and error callbacks, price and product lookups by product id, and Rx Boolean streams for
 * purchase and initialization state.
 */
package app.billing;

import com.dradario.inapplibrary.InAppProduct;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface BillingManager {

    void refreshPremium(boolean shouldRefresh);

    void unlockFakeSubscription();

    void requestPurchase(String productId, String screenId, Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError);

    /**
     * showToast shows the progress overlay while billing reconnects.
     */
    void restorePurchases(Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError, boolean showToast);

    String getPrice(String productId);

    InAppProduct getProduct(String productId);

    Observable<Boolean> getPurchaseObservable();

    Observable<Boolean> getInitStateObservable();

}
