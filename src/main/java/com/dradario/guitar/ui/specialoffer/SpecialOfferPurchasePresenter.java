/*
 * Drives the special offer screen. On bind it loads the offer feature and waits for the billing
 * manager to initialize, then fills the view with prices or an error state. Buy and retry both
 * request a purchase of the feature's in-app id, and success closes the promo as purchased.
 * Closing either shows an ask-again dialog or leaves straight for the tutorial or the song book.
 * Subscriptions live in one CompositeDisposable that bind fills and recycle clears.
 */
package com.dradario.guitar.ui.specialoffer;

import com.dradario.guitar.askagain.AskAgainTextFormatter;
import com.dradario.guitar.promo2.PromoCloseListener;
import com.dradario.inapplibrary.InAppProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.billing.BillingManager;
import app.navigation.ScreenNavigator;
import app.mvp.BasePresenter;
import app.screens.Screen2;
import app.screen.list.ItemData;

public final class SpecialOfferPurchasePresenter extends BasePresenter<SpecialOfferView> implements SpecialOfferPresenter {
    private final AskAgainTextFormatter askAgainMessageMapper;
    private final OfferTextMapper descriptionTextMapper;
    private final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Starts as a default SpecialOfferFeature and is replaced when the loaded one arrives; clicks
     * and price display read whichever value is current.
     */
    private SpecialOfferFeature feature;
    private final SpecialOfferModel model;
    private final BillingManager purchaser;
    private final PromoCloseListener promoClosedHandler;
    /**
     * Success callback for requestPurchase, built once in the constructor and reused for every
     * purchase request.
     */
    private final Function0<Unit> restoreAction;
    private final ScreenNavigator screenNavigator;

    public SpecialOfferPurchasePresenter(BillingManager billingManager, SpecialOfferModel specialOfferModel, ScreenNavigator screenNavigator, OfferTextMapper offerTextMapper, AskAgainTextFormatter askAgainTextFormatter, PromoCloseListener promoCloseListener) {
        this.purchaser = billingManager;
        this.model = specialOfferModel;
        this.screenNavigator = screenNavigator;
        this.descriptionTextMapper = offerTextMapper;
        this.askAgainMessageMapper = askAgainTextFormatter;
        this.promoClosedHandler = promoCloseListener;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // Leaves the promo as purchased
        final class PurchaseSuccessAction extends Lambda<Unit> implements Function0<Unit> {
            PurchaseSuccessAction() {
                super(0);
            }

            public final void closeAsPurchased() {
                closePromo(true);
            }

            @Override
            public Unit invoke() {
                closeAsPurchased();
                return Unit.INSTANCE;
            }
        }
        this.restoreAction = new PurchaseSuccessAction();
        this.feature = new SpecialOfferFeature();
    }

    private final void closePromo(boolean purchased) {
        // The listener is told first; then navigation picks the next screen, the game tutorial if
        // it is still required and the song book otherwise.
        this.promoClosedHandler.onClosed(purchased);
        if (this.model.isTutorialRequired()) {
            ScreenNavigator.ScreenNavigatorKt.showScreenDefaults(this.screenNavigator, Screen2.GAME_TUTORIAL, null, 2, null);
        } else {
            ScreenNavigator.ScreenNavigatorKt.showScreenDefaults(this.screenNavigator, Screen2.SONG_BOOK, null, 2, null);
        }
    }

    private final void disposeSubscriptions() {
        // clear disposes every held subscription but leaves the container usable, so a later bind
        // can add new ones.
        this.disposables.clear();
    }

    private final void showPurchaseState(BillingManager billingManager) {
        // Nothing happens when no view is bound. Example: a product priced "4.99" fills both texts
        // with "4.99", while a missing product or price falls through to the error state.
        InAppProduct product = billingManager.getProduct(this.feature.getInappId());
        SpecialOfferView view = getView();
        if (view != null) {
            if (product != null) {
                String price = product.getPrice();
                if (price != null) {
                    view.hideShimmer();
                    view.showLeague(this.descriptionTextMapper.formatLeague(this.feature.getPeriodTypeSubscription(), price));
                    view.showDescription(this.descriptionTextMapper.formatDescription(this.feature.getPeriodTypeSubscription(), price));
                    Unit unit = Unit.INSTANCE;
                    return;
                }
            }
            // Reached when the product or its price is null.
            new PurchaseFailureAction(view).invoke();
        }
    }

    private final void startPurchase(String inappId) {
        // The model's feature key is sent along with the id; restoreAction runs on success and
        // LogErrorAction on error.
        this.purchaser.requestPurchase(inappId, this.model.getFeatureKey(), this.restoreAction, LogErrorAction.instance);
    }

    /**
     * The init state is subscribed on the io scheduler and delivered on the main thread, because
     * the consumer updates views.
     */
    private final void subscribePurchaseState() {
        // Shows the offer prices once the purchaser is initialized
        this.disposables.add(this.purchaser.getInitStateObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public final void accept(Boolean initialized) {
                // Only true shows prices, and they use whichever feature is current when
                // initialization is reported.
                if (initialized) {
                    showPurchaseState(purchaser);
                }
            }
        }));
    }

    @Override
    public void bind(ItemData view) {
        super.bind(view);
        final class FeatureReceiver extends Lambda<Unit> implements Function1<SpecialOfferFeature, Unit> {
            FeatureReceiver() {
                super(1);
            }

            public final void receive(SpecialOfferFeature specialOfferFeature) {
                // Replaces the default feature held by the presenter.
                feature = specialOfferFeature;
            }

            @Override
            public Unit invoke(SpecialOfferFeature specialOfferFeature) {
                receive(specialOfferFeature);
                return Unit.INSTANCE;
            }
        }
        // The returned disposable is kept so recycle can end this load.
        this.disposables.add(g.a.f0.d.h(this.model.observeFeature(), null, new FeatureReceiver(), 1, null));
        // Started right after the feature load is requested; the two streams run separately, so
        // either may finish first.
        subscribePurchaseState();
    }

    @Override
    public void onBuyClicked() {
        // Uses the default feature's id if the loaded feature has not arrived yet.
        startPurchase(this.feature.getInappId());
    }

    @Override
    public void onLaterClicked() {
        // Later from the ask-again dialog leaves the promo as not purchased.
        closePromo(false);
    }

    @Override
    public void onRetryClicked() {
        // Retry from the ask-again dialog repeats the same request as the buy button.
        startPurchase(this.feature.getInappId());
    }

    @Override
    public void recycle() {
        super.recycle();
        // Subscriptions are cleared after super.recycle; the next bind starts fresh ones.
        disposeSubscriptions();
    }

    @Override
    public void onCloseClicked() {
        String price = this.purchaser.getPrice(this.feature.getInappId());
        // Example: an empty price, or a feature whose needAskAgainPopUp is false, skips the dialog
        // and closes the promo as not purchased.
        if (price.length() > 0 && this.feature.getNeedAskAgainPopUp()) {
            String formatDescription = this.askAgainMessageMapper.formatDescription(this.feature.getPeriodTypeSubscription(), price);
            SpecialOfferView view = getView();
            // With no bound view the click does nothing: no dialog is shown and the promo is not
            // closed.
            if (view != null) {
                view.showAskAgainDialog(formatDescription);
                return;
            }
            return;
        }
        closePromo(false);
    }
}
