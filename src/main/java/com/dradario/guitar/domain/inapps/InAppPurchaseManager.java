/*
 * Connects the app to the in-app billing library and publishes purchase state as Rx streams. The
 * constructor subscribes to a stream of product-list providers, and each emission replaces the
 * product list and builds a fresh InAppManager through initPurchaser. The init callbacks then feed
 * purchasedSkus, premiumSubject (which mirrors GameSettings.isPremium), purchaseStateSubject and
 * purchaserInitSubject. attach must be given the current activity so that overlays, dialogs and
 * the purchase flow have one to use. requestPurchase falls back to restorePurchases, which reloads
 * the purchaser and waits up to 5 seconds for a new init before it purchases.
 */
package com.dradario.guitar.domain.inapps;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.analytics.events.EventTracker;
import app.analytics.events.ParamEvent;
import app.billing.BillingManager;
import app.billing.GameSettings;
import app.store.GooglePlayStore;
import app.texture.EmptyStringKt;

import com.dradario.guitar.support.KeyParts;
import com.dradario.guitar.support.RxSchedulersKt;
import com.dradario.guitar.ui.utils.ProgressOverlay;
import com.dradario.inapplibrary.ActivityHolder;
import com.dradario.inapplibrary.InAppProduct;
import com.dradario.inapplibrary.InAppManager;
import com.dradario.inapplibrary.InitListener;
import com.dradario.inapplibrary.Product;
import com.dradario.inapplibrary.logging.InAppLogger;


import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.ReplaySubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InAppPurchaseManager implements BillingManager, InAppBillingHandler {
	
	/**
	 * Replaced as a whole by initPurchaser and searched by SKU in purchase, getPrice and
	 * getProduct; the first product with an equal SKU wins.
	 */
	private final List<Product> products = new ArrayList<>();

    /**
     * Emits true on each successful init and replays all of them. restorePurchases skips the
     * values replayed when it starts waiting, so it waits for a new init.
     */
    private final ReplaySubject<Boolean> purchaserInitSubject;

    /**
     * Has no initial value; it emits false when init fails and true when it succeeds, and
     * getInitStateObservable exposes it.
     */
    private final BehaviorSubject<Boolean> purchaseStateSubject;

    /**
     * Holds the SKUs counted as purchased. It stays null until the first successful init, so
     * PurchaseResultListener skips adding to it then, while unlockFakeSubscription starts a
     * one-element set.
     */
    private final BehaviorSubject<Set<String>> purchasedSkus;

    /**
     * Seeded from the stored flags, so subscribers get a premium value before billing has
     * initialized.
     */
    private final BehaviorSubject<Boolean> premiumSubject;
    /**
     * Run in insertion order after each successful requestPurchase and on unlockFakeSubscription.
     */
    private Set<Function0<Unit>> pendingActions;

    /**
     * Detaching any fragment of the attached activity cancels an in-progress restore wait.
     */
    private final FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks;
    /**
     * Held weakly so the manager does not keep a finished activity alive; every use checks the
     * result for null.
     */
    private WeakReference<Activity> activityRef;
    private static final InAppPurchaseManager.Companion COMPANION = new InAppPurchaseManager.Companion();
    private final Application application;
    private final GameSettings iaPreferences;
    private final InAppLogger inappLogger;
    private final EventTracker analyticsSender;
    /**
     * Set by restorePurchases and cleared by doFinally when its wait ends, fails or is disposed;
     * disposeSubscriptions acts only while this is true.
     */
    private boolean initializing;
    private Disposable initDisposable;
    private Disposable subscriptionDisposable;
    /**
     * Null until the first product list arrives, and again after an init failure; purchase and
     * handleActivityResult check for this.
     */
    private InAppManager<GooglePlayStore> purchaser;

    public InAppPurchaseManager(final Observable<? extends Function0<? extends List<? extends Product>>> inAppsSetObservable, final Application application, final GameSettings iaPreferences, final InAppLogger inappLogger, final EventTracker analyticsSender) {
        this.application = application;
        this.iaPreferences = iaPreferences;
        this.inappLogger = inappLogger;
        this.analyticsSender = analyticsSender;

        this.purchaserInitSubject = ReplaySubject.create();

        this.purchaseStateSubject = BehaviorSubject.create();

        this.purchasedSkus = BehaviorSubject.create();

        this.premiumSubject = BehaviorSubject.createDefault(this.iaPreferences.isPremium());
        this.fragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDetached(FragmentManager fm, Fragment f) {
                super.onFragmentDetached(fm, f);
                InAppPurchaseManager.this.disposeSubscriptions();
            }
        };
        this.activityRef = new WeakReference<>(null);
        this.initDisposable = Disposables.empty();
        this.subscriptionDisposable = Disposables.empty();
        this.pendingActions = new LinkedHashSet<>();
        // Providers are invoked on the io scheduler, so initPurchaser runs there, once per emitted
        // provider.
        Observable<? extends Function0<? extends List<? extends Product>>> observable = inAppsSetObservable.observeOn(Schedulers.io());
        observable.subscribe(provider -> {
            List<Product> newProducts = new ArrayList<>(provider.invoke());
            InAppPurchaseManager.this.initPurchaser(newProducts);
        });
    }

    /**
     * These static accessors let PurchaseResultListener and the retry actions reach the private
     * state and methods.
     */
    public static void startPurchase(InAppPurchaseManager manager, String sku, String source, Function1<? super Throwable, Unit> onError, Function0<Unit> onSuccess) {
        manager.purchase(sku, source, onError, onSuccess);
    }

    public static WeakReference<Activity> getActivityRef(InAppPurchaseManager manager) {
        return manager.activityRef;
    }

    public static BehaviorSubject<Set<String>> getPurchasedSkus(InAppPurchaseManager manager) {
        return manager.purchasedSkus;
    }

    public static void applyPremium(InAppPurchaseManager manager, boolean premium) {
        manager.updatePremium(premium);
    }

    /**
     * Writes only the in-app flag and then publishes the combined value. Example: purchased false
     * while the stored multi-subscription flag is true still emits true.
     */
    private final void updatePremium(boolean purchased) {
        this.iaPreferences.setInAppPurchased(purchased);
        this.premiumSubject.onNext(this.iaPreferences.isPremium());
    }

    private final void reloadPurchaser() {
        // The copy is required because initPurchaser clears this.products before adding the new
        // list; passing the field itself would leave it empty.
        this.initPurchaser(new ArrayList<>(this.products));
    }

    /**
     * Failures are reported through onError rather than thrown: once when there is no purchaser
     * and once when no product has the SKU. A tap event is tracked before the billing flow starts.
     */
    private final void purchase(final String sku, final String source, final Function1<? super Throwable, Unit> onError, final Function0<Unit> onSuccess) {
        if (this.purchaser == null) {
            onError.invoke(new IllegalArgumentException("purchaser is not inited"));
        } else {
            Product product = null;
            Iterator<Product> iterator = this.products.iterator();
            
            while (iterator.hasNext()) {
                Product candidate = iterator.next();
                if (Objects.equals(candidate.getSku(), sku)) {
                    product = candidate;
                    break;
                }
            }

            if (product == null) {
                onError.invoke(new IllegalArgumentException("no product found"));
            } else {
                this.analyticsSender.track(new ParamEvent.PurchaseTapEvent(source, product));
                // Re-reads the field into a local so the call works on one instance even if it is
                // replaced meanwhile.
                InAppManager<GooglePlayStore> billing = this.purchaser;
				if (billing != null) {
                     billing.purchase(product, new PurchaseResultListener(this, onError, sku, source, onSuccess), source, null);
				}
            }
        }
    }

    private final void disposeSubscriptions() {
        if (this.initializing) {
            // Disposing makes doFinally in restorePurchases reset initializing and drops the
            // pending success and error callbacks.
            this.initDisposable.dispose();
            this.subscriptionDisposable.dispose();
        }
    }

    private final void initPurchaser(final List<Product> newProducts) {
        Activity activity = this.activityRef.get();
        // The holder gets whatever activity is attached now, which may be null, and is registered
        // on the application.
        ActivityHolder handler = new ActivityHolder(activity);
        handler.register(this.application);
        Application app = this.application;
        String key = KeyParts.get();
        GooglePlayStore billing = new GooglePlayStore(app, key, false, handler);
        // The product list is swapped before the new InAppManager exists, so for a moment
        // this.purchaser still refers to the previous instance.
        this.products.clear();
        this.products.addAll(newProducts);
        InitListener listener = new InitListener() {
            @Override
            public void onInitFailed(Throwable error) {
                // Clearing purchaser sends the next requestPurchase down the restore path;
                // purchaserInitSubject gets nothing, so a waiting restore times out after 5
                // seconds.
                InAppPurchaseManager.this.purchaser = null;
                InAppPurchaseManager.this.purchaseStateSubject.onNext(Boolean.FALSE);
                error.printStackTrace();
            }

            @Override
            public void onInitialized() {
                // The fake subscription counts as purchased only once it has been unlocked
                Function1<String, Boolean> isUnlockedFakeSubscription = it ->
                        Objects.equals(it, "fake_subscription") && InAppPurchaseManager.this.iaPreferences.isFakeSubscriptionUnlocked();
                // Example: A purchased, B not, and fake_subscription not purchased but unlocked
                // gives the SKUs {A, fake_subscription} and premium true.
                List<Product> purchased = new ArrayList<>();
                Iterator<Product> iterator = newProducts.iterator();
                while (iterator.hasNext()) {
                    Product product = iterator.next();
                    if (product.isPurchased() || isUnlockedFakeSubscription.invoke(product.getSku())) {
                        purchased.add(product);
                    }
                }
                // collectionSizeOrDefault uses the list size as the initial capacity.
                Collection<String> skus = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(purchased, 10));
                Iterator<Product> purchasedIterator = purchased.iterator();
                while (purchasedIterator.hasNext()) {
                    skus.add(purchasedIterator.next().getSku());
                }
                InAppPurchaseManager.this.purchasedSkus.onNext(CollectionsKt.toSet(skus));
                // Any purchased SKU, the unlocked fake subscription included, sets the in-app
                // flag; an empty set clears it, though the multi-subscription flag can still keep
                // premium true.
                InAppPurchaseManager.this.updatePremium(!skus.isEmpty());
                // SKUs and premium are published before the init signal, so onReInitSuccess in
                // restorePurchases already sees the updated state.
                InAppPurchaseManager.this.getPurchaserInitSubject().onNext(Boolean.TRUE);
                InAppPurchaseManager.this.purchaseStateSubject.onNext(Boolean.TRUE);
            }
        };
        Application app2 = this.application;
        InAppLogger logger = this.inappLogger;
        NoOpPurchaseListener defaultListener = new NoOpPurchaseListener();
        // The no-op listener serves as the default, while each purchase passes its own
        // PurchaseResultListener.
        this.purchaser = new InAppManager<>(app2, billing, newProducts, listener, logger, defaultListener);
    }

    @Override
    public void attach(Activity activity) {
        // Reads activityRef on each call, so it yields the old activity's manager before the
        // reassignment below and the new one after it.
        Function0<FragmentManager> fragmentManagerProvider = () -> {
            Object current = InAppPurchaseManager.this.activityRef.get();
            FragmentActivity fragmentActivity = current instanceof FragmentActivity ? (FragmentActivity) current : null;
            return fragmentActivity != null ? fragmentActivity.getSupportFragmentManager() : null;
        };
        // Cancels any restore wait tied to the previous activity before switching.
        disposeSubscriptions();
        FragmentManager manager = fragmentManagerProvider.invoke();
        if (manager != null) {
            // Unregistering from the old activity keeps the callbacks from staying on it or being
            // added twice.
            manager.unregisterFragmentLifecycleCallbacks(this.fragmentCallbacks);
        }
        this.activityRef = new WeakReference<>(activity);
        FragmentManager newManager = fragmentManagerProvider.invoke();
        if (newManager != null) {
            // false means not recursive, so only fragments directly in this manager trigger the
            // callback.
            newManager.registerFragmentLifecycleCallbacks(this.fragmentCallbacks, false);
        }
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent intent) {
        InAppManager<GooglePlayStore> billing = this.purchaser;
        // With no purchaser the result is not consumed and false is returned.
        return billing != null ? billing.onActivityResult(requestCode, resultCode, intent) : false;
    }

    @Override
    public void destroy() {
        // Only cancels an in-progress restore wait; the purchaser and the subjects stay as they
        // are.
        disposeSubscriptions();
    }

    @Override
    public Observable<Boolean> getPurchaseObservable() {
        return this.premiumSubject;
    }

    @Override
    public void requestPurchase(final String sku, final String source, final Function0<Unit> onSuccess, final Function1<? super Throwable, Unit> onError) {
        // Runs the caller's onSuccess first, then each pending action.
        final Function0<Unit> successAction = () -> {
            onSuccess.invoke();
            Iterator<Function0<Unit>> iterator = InAppPurchaseManager.this.pendingActions.iterator();
            while (iterator.hasNext()) {
                iterator.next().invoke();
            }
            return Unit.INSTANCE;
        };
        // With no purchaser, a restore runs with the progress overlay shown and the purchase is
        // made once a new init arrives; if the purchaser is still null then, purchase reports it
        // through onError.
        if (this.purchaser == null) {
            // Purchaser is not ready yet: reinitialize it and retry the purchase afterwards
            restorePurchases(() -> {
                InAppPurchaseManager.this.purchase(sku, source, onError, successAction);
                return Unit.INSTANCE;
            }, onError, true);
            return;
        }
        purchase(sku, source, onError, successAction);
    }

    @Override
    public void refreshPremium(boolean shouldRefresh) {
        if (shouldRefresh) {
            // Re-emits the stored premium state; false does nothing.
            this.premiumSubject.onNext(this.iaPreferences.isPremium());
        }
    }

    @Override
    public Observable<Boolean> getInitStateObservable() {
        return this.purchaseStateSubject;
    }

    @Override
    public void unlockFakeSubscription() {
        // Null before the first init, in which case a one-element set is published.
        Set<String> current = this.purchasedSkus.getValue();
        Set<String> updated = current != null
                ? SetsKt.plus(current, "fake_subscription")
                : SetsKt.setOf("fake_subscription");
        this.purchasedSkus.onNext(updated);
        // Stores the in-app flag as true, so the stored isPremium is true from now on.
        updatePremium(true);
        Iterator<Function0<Unit>> iterator = this.pendingActions.iterator();
        while (iterator.hasNext()) {
            iterator.next().invoke();
        }
    }

    @Override
    public String getPrice(String sku) {
        Product found = null;
        Iterator<Product> iterator = this.products.iterator();
        while (iterator.hasNext()) {
            Product candidate = iterator.next();
            if (Objects.equals(candidate.getSku(), sku)) {
                found = candidate;
                break;
            }
        }
        if (found != null) {
            String price = found.getPrice();
            if (price != null) {
                return price;
            }
        }
        return EmptyStringKt.empty(null);
    }

    /**
     * Returns null when no product has this SKU. The products are the config's InAppProducts.
     */
    @Override
    public InAppProduct getProduct(String sku) {
        Iterator<Product> iterator = this.products.iterator();
        while (iterator.hasNext()) {
            Product candidate = iterator.next();
            if (Objects.equals(candidate.getSku(), sku)) {
                return (InAppProduct) candidate;
            }
        }
        return null;
    }

    @Override
    public void restorePurchases(final Function0<Unit> onReInitSuccess, final Function1<? super Throwable, Unit> onError, final boolean showProgress) {
        if (showProgress) {
            Activity activity = this.activityRef.get();
            if (activity != null) {
                ProgressOverlay.Companion.showOverlay(activity);
            }
        }
        this.initializing = true;
        // Wait for the purchaser to report a new initialization, giving up after 5 seconds
        Single<Boolean> initSingle = this.purchaserInitSubject.skip(this.purchaserInitSubject.getValues().length).firstOrError().timeout(5000L, TimeUnit.MILLISECONDS);
        Disposable disposable = RxSchedulersKt.applySchedulers(initSingle)
                .doFinally(() -> InAppPurchaseManager.this.initializing = false)
                .subscribe(ready -> {
                    Activity current = InAppPurchaseManager.this.activityRef.get();
                    if (current != null) {
                        ProgressOverlay.Companion.hideOverlay(current);
                    }
                    onReInitSuccess.invoke();
                }, new ReinitErrorHandler<>(this, onError, onReInitSuccess, showProgress));
        // Kept so that disposeSubscriptions can cancel this wait.
        this.initDisposable = disposable;
        reloadPurchaser();
    }

    /**
     * The InitListener signals each successful init through this.
     */
    public final ReplaySubject<Boolean> getPurchaserInitSubject() {
        return this.purchaserInitSubject;
    }

    private static final class Companion {

		private Companion() {
        }
    }
}
