/*
 * Presenter for the main screen that wires view callbacks to the feature model, navigation, login,
 * ads and analytics. It pushes results back to the bound MainScreen only when getView() is
 * non-null. Most RxJava work moves from the IO scheduler to the main thread, and subscriptions are
 * collected in one CompositeDisposable that recycle clears. Song sync starts in the constructor
 * and the purchase observer on each bind. onStop runs the onboarding check, refreshing
 * subscriptions and asking canShowOnboarding, then routes through OnboardingRouter and finally
 * loads privacy settings for the consent view.
 */
package com.dradario.guitar.ui.main;

import com.dradario.gdpr.base.ConsentState;
import com.dradario.guitar.promo.ads.AdConfigProvider;
import com.dradario.guitar.support.RxSchedulersKt;
import com.dradario.moreapps.model.entity.MoreAppsFeature;
import com.dradario.support.SupportFeature;

import lib.core.ads.api.config.Track;
import app.analytics.events.EventTracker;
import app.analytics.events.PremiumButtonTappedEvent;
import app.mvp.BasePresenter;
import app.navigation.ScreenChange;
import app.navigation.ScreenChangeListener;
import app.navigation.ScreenNavigator;
import app.screens.ComboListener;
import app.screens.Screen2;
import app.ui.ToggleListener;
import app.screen.list.ItemData;
import core.shared.moreapps.MoreAppsResolver;
import f.sdk.analytics.Analyst;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MainPresenter extends BasePresenter<MainScreen> implements MainView, ScreenChangeListener {
    private final ScreenNavigator screenNavigator;
    private final ComboListener bannerSizeResolver;
    private final Function0<? extends MoreAppsResolver> moreAppsResolverProvider;
    private final MainFeatures model;
    private final FacebookLoginProvider facebookLoginManager;
    private final ToggleListener dynamicLinksSubscriptionProvider;
    private final AdConfigProvider advtConstantParams;
    private final Analyst analyst;
    private final EventTracker analytics;
    /**
     * Collects the presenter's subscriptions. recycle clears it, which disposes them but keeps the
     * container usable for later adds.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public MainPresenter(ScreenNavigator screenNavigator, ComboListener bannerSizeResolver,
            Function0<? extends MoreAppsResolver> moreAppsResolverProvider, MainFeatures model,
            FacebookLoginProvider facebookLoginManager, ToggleListener dynamicLinksSubscriptionProvider,
            AdConfigProvider advtConstantParams, Analyst analyst, EventTracker analytics) {
        this.screenNavigator = screenNavigator;
        this.bannerSizeResolver = bannerSizeResolver;
        this.moreAppsResolverProvider = moreAppsResolverProvider;
        this.model = model;
        this.facebookLoginManager = facebookLoginManager;
        this.dynamicLinksSubscriptionProvider = dynamicLinksSubscriptionProvider;
        this.advtConstantParams = advtConstantParams;
        this.analyst = analyst;
        this.analytics = analytics;
        // Must be created before subscribeModel, because that call adds the song-sync disposable
        // to it. Song sync therefore starts with construction, before any view is bound.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        subscribeModel();
    }

    /**
     * These static bridges let OnboardingRouter reach the private model, loadPrivacySettings and
     * navigateAfterOnboarding.
     */
    public static final MainFeatures getModel(MainPresenter presenter) {
        return presenter.model;
    }

    public static final void onOnboardingChecked(MainPresenter presenter) {
        presenter.loadPrivacySettings();
    }

    public static final void onboardingPassed(MainPresenter presenter, Function1 navigate) {
        presenter.navigateAfterOnboarding(navigate);
    }

    @Override
    public void showMenu() {
        g.a.f0.d.g(RxSchedulersKt.applyIoToMainThreadObservable(model.getSupportFeature()), null, null,
                (Function1<SupportFeature, Unit>) feature -> {
                    // The notice appears only when the support email is non-null and a view is
                    // bound, and the current purchase flag is passed along with it.
                    String email = feature.getEmail();
                    if (email != null) {
                        MainScreen view = getView();
                        if (view != null) {
                            view.showNotice(email, model.isPurchased());
                        }
                    }
                    return Unit.INSTANCE;
                }, 3, null);
    }

    @Override
    public void showPlay() {
        MainScreen view = getView();
        if (view != null) {
            // A fresh MoreAppsResolver comes from the provider on every call, and its result
            // reaches the view before music is toggled.
            view.showLevel(moreAppsResolverProvider.invoke().resolve());
        }
        MainScreen currentView = getView();
        if (currentView != null) {
            // Music is enabled exactly when nothing is purchased: isPurchased true gives false.
            currentView.setMusicEnabled(!model.isPurchased());
        }
    }

    @Override
    public void showShare() {
        g.a.f0.d.g(RxSchedulersKt.applyIoToMainThreadObservable(model.getSupportFeature()), null, null,
                (Function1<SupportFeature, Unit>) feature -> {
                    String faqUrl = feature.getFaqUrl();
                    if (faqUrl != null) {
                        MainScreen view = getView();
                        if (view != null) {
                            view.showError(faqUrl);
                        }
                    }
                    return Unit.INSTANCE;
                }, 3, null);
    }

    @Override
    public void showRate() {
        analytics.track(new PremiumButtonTappedEvent());
    }

    @Override
    public void showFeedback() {
        MainScreen view = getView();
        if (view != null) {
            view.showUrl(facebookLoginManager.getProfilePictureUrl());
        }
    }

    @Override
    public void showScore(int combo, int score) {
        bannerSizeResolver.onComboChanged(combo, score);
    }

    @Override
    public void showLogin() {
        // firstOrError takes only the first AdConfigFeature. An empty source, an upstream error or
        // a mapping error all fall back to advtConstantParams.createAdConfig(), so the Single
        // yields a Track unless that fallback itself throws.
        io.reactivex.Single adConfig = model.getAdConfigFeature().firstOrError()
                .map(AdConfigTransform.INSTANCE)
                .onErrorReturn(error -> advtConstantParams.createAdConfig());
        // The subscription joins disposables so recycle cancels a pending load. The lambda skips
        // showTrack when no view is bound.
        io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, g.a.f0.d.h(RxSchedulersKt.applyIoToMainThreadSingle(adConfig), null,
                (Function1<Track, Unit>) config -> {
                    MainScreen view = getView();
                    if (view != null) {
                        view.showTrack(config);
                    }
                    return Unit.INSTANCE;
                }, 1, null));
    }

    @Override
    public void showSettings() {
        // The view gets the picture from this login result, whereas showFeedback reads the
        // provider's getProfilePictureUrl directly.
        facebookLoginManager.login((Function1<FacebookLoginProvider.FbLoginParams, Unit>) result -> {
            MainScreen view = getView();
            if (view != null) {
                view.showUrl(result.getProfilePicture());
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void showShop() {
        MainScreen view = getView();
        if (view != null) {
            view.onHideEvents();
        }
    }

    @Override
    public void showLogout() {
        navigateTo(Screen2.SPLASH);
    }

    @Override
    public void onScreenChanged(ScreenChange transitionParams) {
        MainScreen view = getView();
        if (view != null) {
            // On every screen change the view receives these three calls in this order, the first
            // and last with the same current screen.
            view.showShareContent(transitionParams.getCurrentScreen());
            view.showSettingsPanel(model.getPlayerSettings());
            view.hideShareContent(transitionParams.getCurrentScreen());
        }
    }

    @Override
    public void onStart() {
        // The MoreAppsFeature value is ignored; each time the lambda runs it navigates to
        // MORE_APPS.
        g.a.f0.d.g(RxSchedulersKt.applyIoToMainThreadObservable(model.getMoreAppsFeature()), null, null,
                (Function1<MoreAppsFeature, Unit>) feature -> {
                    navigateTo(Screen2.MORE_APPS);
                    return Unit.INSTANCE;
                }, 3, null);
    }

    @Override
    public void onStop() {
        // Every route chosen by OnboardingRouter goes through this action: it navigates first,
        // then tells the view to showMain.
        Function1<Screen2, Unit> screenAction = screenType -> {
            navigateTo(screenType);
            MainScreen view = getView();
            if (view != null) {
                view.showMain();
            }
            return Unit.INSTANCE;
        };
        OnboardingRouter router = new OnboardingRouter(this, screenAction);

        // Any failure while checking the subscription is treated as "no onboarding"
        io.reactivex.Single shouldShowOnboarding = model.refreshMultisubscription()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(refreshed -> model.canShowOnboarding())
                .onErrorReturn(ErrorToFalse.INSTANCE)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // refreshMultisubscription runs on IO and its value is discarded, so only
        // canShowOnboarding decides. The Boolean arrives on the main thread and goes through
        // OnboardingResultHandler to the router. Keeping the disposable lets recycle cancel a
        // pending check.
        io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, g.a.f0.d.h(shouldShowOnboarding, null, new OnboardingResultHandler(router), 1, null));
    }

    @Override
    public void bind(ItemData view) {
        super.bind(view);
        // Each bind adds one more purchase subscription to disposables, and only recycle clears
        // them.
        subscribePurchaseObserver();
    }

    @Override
    public boolean onBackPressed() {
        return screenNavigator.onBackPressed();
    }

    @Override
    public void recycle() {
        super.recycle();
        // clear rather than dispose keeps the composite reusable for the next bind. Song sync,
        // started only in the constructor, is not restarted.
        disposables.clear();
    }

    @Override
    public void setLoading(boolean flag) {
        dynamicLinksSubscriptionProvider.onToggled(flag);
    }

    @Override
    public void showPlayButton() {
        MainScreen view = getView();
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void setEnabled(boolean flag) {
        analyst.toggleAnalytics(flag);
    }

    @Override
    public void onConsentChanged(boolean accepted) {
        // Consent acceptance switches analytics collection on or off through setEnabled.
        setEnabled(accepted);
    }

    @Override
    public void onConsentClosed() {
        // Closing the consent dialog ends in view.hideLoading via showPlayButton.
        showPlayButton();
    }

    @Override
    public void onActionCompleted() {
        // Reruns the whole onStop onboarding check, including the subscription refresh.
        onStop();
    }

    @Override
    public void onPrimaryClick() {
        showMenu();
    }

    @Override
    public void onSecondaryClick() {
        showShare();
    }

    @Override
    public void onDeepLinkAvailabilityChanged(boolean available) {
        setLoading(available);
    }

    @Override
    public void showScreen(Screen2 screen) {
        navigateTo(screen);
    }

    private void subscribeModel() {
        // Song-sync errors are printed by StackTraceLogger; the disposable is kept for recycle.
        io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, g.a.f0.d.e(model.syncSongs(), StackTraceLogger.INSTANCE, null, 2, null));
    }

    private void subscribePurchaseObserver() {
        // No scheduler is set here, so the view is updated on whatever thread observePurchaseState
        // emits on.
        io.reactivex.disposables.Disposable purchaseDisposable = model.observePurchaseState().subscribe(isPurchased -> {
            MainScreen view = getView();
            if (view != null) {
                view.setMusicEnabled(!isPurchased);
            }
        }, ThrowableLogger.INSTANCE);
        io.reactivex.rxkotlin.DisposableKt.plusAssign(disposables, purchaseDisposable);
    }

    private void loadPrivacySettings() {
        // Each PrivacySettingsFeature is mapped to a ConsentState, and errors are printed by
        // PrivacyErrorLogger.
        io.reactivex.Observable privacyParams = model.getPrivacySettingsFeature().map(PrivacyParamsMapper.INSTANCE);
        g.a.f0.d.g(RxSchedulersKt.applyIoToMainThreadObservable(privacyParams), PrivacyErrorLogger.INSTANCE, null,
                (Function1<ConsentState, Unit>) params -> {
                    MainScreen view = getView();
                    if (view != null) {
                        view.showConsent(params);
                    }
                    return Unit.INSTANCE;
                }, 2, null);
    }

    private void navigateAfterOnboarding(Function1<? super Screen2, Unit> navigate) {
        // completeOnboarding's Completable, moved from IO to the main thread, is given two
        // handlers. SongBookFallback handles a Throwable by logging it and opening SONG_BOOK.
        // OnboardingNavigation takes no argument and opens ONBOARDING.
        io.reactivex.Completable completion = RxSchedulersKt.applyIoToMainThreadCompletable(model.completeOnboarding());
        OnboardingNavigation onComplete = new OnboardingNavigation(navigate);
        g.a.f0.d.a(completion, new SongBookFallback(navigate), onComplete);
    }

    private void navigateTo(Screen2 screenType) {
        // Opens the screen with the navigator's default for the omitted argument
        ScreenNavigator.ScreenNavigatorKt.showScreenDefaults(screenNavigator, screenType, null, 2, null);
    }
}
