/*
 * Registers ten bindings on the builder given to invoke, each in the same shape: builder.a opens a
 * binder for a Bind token's type, then the binder's a receives a q built from an Activity token, a
 * Created token, the scope value p.b and a factory singleton from this package. Several factories
 * request values of types bound here: ScreenFactory asks for an AdManager and a NetworksConfig,
 * GameScreenFactory asks for the three ad types and a SessionCounter, and ControllerFactory asks
 * for an AdManager and a ShowState.
 */
package com.dradario.guitar.di;

import com.github.salomonbrys.kodein.android.p;

import f.f.a.a.g0.q;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Binds each type as a singleton per activity, created by its factory.
final class AppModuleConfig extends Lambda implements Function1 {
    /**
     * Single stateless instance; AppModule passes it when it builds its module.
     */
    public static final AppModuleConfig INSTANCE = new AppModuleConfig();

    /**
     * Typed body reached through invoke(Object); it dereferences builder in its first statement,
     * so a null builder fails with a NullPointerException before anything is bound.
     */
    public final void invoke(f.f.a.a.h_2.b builder) {
        // AdManager: GameScreenFactory assembles it from the three ad objects and the
        // SessionCounter that later blocks bind.
        f.f.a.a.h_2.b.b_2 adManagerBinder = builder.a(new AdManagerBindToken(), null, null);
        p adManagerScope = p.b;
        GameScreenFactory adManagerFactory = GameScreenFactory.INSTANCE;
        AdManagerActivityToken adManagerActivity = new AdManagerActivityToken();
        AdManagerCreatedToken adManagerCreated = new AdManagerCreatedToken();
        adManagerBinder.a(new q<>(adManagerActivity, adManagerCreated, adManagerScope, adManagerFactory));
        // AdsManager: ScreenFactory builds it from an AdManager and a NetworksConfig, then
        // attaches the three ad types.
        f.f.a.a.h_2.b.b_2 adsManagerBinder = builder.a(new AdsManagerBindToken(), null, null);
        p adsManagerScope = p.b;
        ScreenFactory adsManagerFactory = ScreenFactory.INSTANCE;
        AdsManagerActivityToken adsManagerActivity = new AdsManagerActivityToken();
        AdsManagerCreatedToken adsManagerCreated = new AdsManagerCreatedToken();
        adsManagerBinder.a(new q<>(adsManagerActivity, adsManagerCreated, adsManagerScope, adsManagerFactory));
        // The banner, interstitial and rewarded-video blocks all use factories that create one ad
        // for the activity and switch auto-load on.
        f.f.a.a.h_2.b.b_2 bannerAdBinder = builder.a(new BannerAdBindToken(), null, null);
        p bannerAdScope = p.b;
        PlayerViewFactory bannerAdFactory = PlayerViewFactory.INSTANCE;
        BannerAdActivityToken bannerAdActivity = new BannerAdActivityToken();
        BannerAdCreatedToken bannerAdCreated = new BannerAdCreatedToken();
        bannerAdBinder.a(new q<>(bannerAdActivity, bannerAdCreated, bannerAdScope, bannerAdFactory));
        f.f.a.a.h_2.b.b_2 interstitialAdBinder = builder.a(new InterstitialAdBindToken(), null, null);
        p interstitialAdScope = p.b;
        TrackerFactory interstitialAdFactory = TrackerFactory.INSTANCE;
        InterstitialAdActivityToken interstitialAdActivity = new InterstitialAdActivityToken();
        InterstitialAdCreatedToken interstitialAdCreated = new InterstitialAdCreatedToken();
        interstitialAdBinder.a(new q<>(interstitialAdActivity, interstitialAdCreated, interstitialAdScope, interstitialAdFactory));
        f.f.a.a.h_2.b.b_2 rewardedVideoAdBinder = builder.a(new RewardedVideoAdBindToken(), null, null);
        p rewardedVideoAdScope = p.b;
        MetronomeFactory rewardedVideoAdFactory = MetronomeFactory.INSTANCE;
        RewardedVideoAdActivityToken rewardedVideoAdActivity = new RewardedVideoAdActivityToken();
        RewardedVideoAdCreatedToken rewardedVideoAdCreated = new RewardedVideoAdCreatedToken();
        rewardedVideoAdBinder.a(new q<>(rewardedVideoAdActivity, rewardedVideoAdCreated, rewardedVideoAdScope, rewardedVideoAdFactory));
        // Key and product differ here: the binder is opened for ContentUnlocker while
        // ControllerFactory yields an AdsUnlockerAdapter, matched by
        // AdsUnlockerAdapterCreatedToken.
        f.f.a.a.h_2.b.b_2 contentUnlockerBinder = builder.a(new ContentUnlockerBindToken(), null, null);
        p contentUnlockerScope = p.b;
        ControllerFactory contentUnlockerFactory = ControllerFactory.INSTANCE;
        ContentUnlockerActivityToken contentUnlockerActivity = new ContentUnlockerActivityToken();
        AdsUnlockerAdapterCreatedToken contentUnlockerCreated = new AdsUnlockerAdapterCreatedToken();
        contentUnlockerBinder.a(new q<>(contentUnlockerActivity, contentUnlockerCreated, contentUnlockerScope, contentUnlockerFactory));
        // Same split: an AdConfigProvider key with a MopubAdConfigProvider produced by
        // BillingFactory from the Application.
        f.f.a.a.h_2.b.b_2 adConfigProviderBinder = builder.a(new AdConfigProviderBindToken(), null, null);
        p adConfigProviderScope = p.b;
        BillingFactory adConfigProviderFactory = BillingFactory.INSTANCE;
        AdConfigProviderActivityToken adConfigProviderActivity = new AdConfigProviderActivityToken();
        MopubAdConfigProviderCreatedToken adConfigProviderCreated = new MopubAdConfigProviderCreatedToken();
        adConfigProviderBinder.a(new q<>(adConfigProviderActivity, adConfigProviderCreated, adConfigProviderScope, adConfigProviderFactory));
        // NetworksConfig key with a MediationNetworksConfig product from AdsFactory, which reads
        // app ids from the activity's resources.
        f.f.a.a.h_2.b.b_2 networksConfigBinder = builder.a(new NetworksConfigBindToken(), null, null);
        p networksConfigScope = p.b;
        AdsFactory networksConfigFactory = AdsFactory.INSTANCE;
        NetworksConfigActivityToken networksConfigActivity = new NetworksConfigActivityToken();
        MediationNetworksConfigCreatedToken networksConfigCreated = new MediationNetworksConfigCreatedToken();
        networksConfigBinder.a(new q<>(networksConfigActivity, networksConfigCreated, networksConfigScope, networksConfigFactory));
        // ShowState comes from ConfigFactory as a plain new object; ControllerFactory requests one
        // for the unlocker adapter.
        f.f.a.a.h_2.b.b_2 showStateBinder = builder.a(new ShowStateBindToken(), null, null);
        p showStateScope = p.b;
        ConfigFactory showStateFactory = ConfigFactory.INSTANCE;
        ShowStateActivityToken showStateActivity = new ShowStateActivityToken();
        ShowStateCreatedToken showStateCreated = new ShowStateCreatedToken();
        showStateBinder.a(new q<>(showStateActivity, showStateCreated, showStateScope, showStateFactory));
        // SessionCounter key with a UserSessionCounter product from ScoreFactory;
        // GameScreenFactory requests a SessionCounter when it builds the AdManager.
        f.f.a.a.h_2.b.b_2 sessionCounterBinder = builder.a(new SessionCounterBindToken(), null, null);
        p sessionCounterScope = p.b;
        ScoreFactory sessionCounterFactory = ScoreFactory.INSTANCE;
        SessionCounterActivityToken sessionCounterActivity = new SessionCounterActivityToken();
        UserSessionCounterCreatedToken sessionCounterCreated = new UserSessionCounterCreatedToken();
        sessionCounterBinder.a(new q<>(sessionCounterActivity, sessionCounterCreated, sessionCounterScope, sessionCounterFactory));
    }

    /**
     * Arity 1 for Kotlin's Lambda base, matching Function1.
     */
    AppModuleConfig() {
        super(1);
    }

    /**
     * Untyped Function1 entry: the cast makes any argument of another type fail with
     * ClassCastException, and Unit is returned because configuring yields no value.
     */
    @Override
    public Object invoke(Object builder) {
        invoke((f.f.a.a.h_2.b) builder);
        return Unit.INSTANCE;
    }
}
