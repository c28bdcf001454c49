/*
 * Shows banner and interstitial ads through the ad manager, gated by an enabled flag and a ready
 * flag, and destroys the three ad objects on request. loadAds is the setup path: on subscription
 * it prepares the mediation SDK and hands it a callback that initializes the ad manager with the
 * config, loads each ad unit, attaches the banner view, marks ads ready and then re-applies the
 * enabled state. The banner, interstitial and rewarded-video fields must be assigned before that
 * callback or destroy runs, since their getters throw while unset.
 */
package com.dradario.guitar.promo.ads;

import android.app.Activity;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

import lib.core.ads.api.config.Track;
import shared.lib.ads.core.Ad;
import shared.lib.ads.core.AdManager;
import shared.lib.ads.core.AdType;
import shared.lib.mediation.NetworksConfig;
import shared.lib.mediation.banner.BannerAd;
import shared.lib.mediation.fullscreen.InterstitialAd;
import shared.lib.mediation.fullscreen.RewardedVideoAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps the ad manager and the mediation SDK (NetworksConfig). Ads show only after loadAds has completed its SDK callback.
 */
public final class AdsManager {

    private final Activity activity;
    private final AdManager advtManager;
    /**
     * These three public fields start null; set them directly or through the setters, which reject
     * null.
     */
    public BannerAd banner;
    public InterstitialAd interstitial;
    public RewardedVideoAd rewardedVideo;
    private final NetworksConfig mopubSdk;

    private boolean enabled;
    /**
     * Set true only inside the loadAds callback and never cleared, not even by destroy.
     */
    private boolean adsReady;

    public final AdManager getAdvtManager() {
        return this.advtManager;
    }

    public final BannerAd getBanner() {
        BannerAd banner = this.banner;
        if(banner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("banner");
        }

        return banner;
    }

    public final void setBanner(BannerAd banner) {
        Intrinsics.checkNotNullParameter(banner, "<set-?>");
        this.banner = banner;
    }

    public final InterstitialAd getInterstitial() {
        InterstitialAd interstitial = this.interstitial;
        if(interstitial == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitial");
        }

        return interstitial;
    }

    public final void setInterstitial(InterstitialAd interstitial) {
        Intrinsics.checkNotNullParameter(interstitial, "<set-?>");
        this.interstitial = interstitial;
    }

    public final RewardedVideoAd getRewardedVideo() {
        RewardedVideoAd rewardedVideo = this.rewardedVideo;
        if(rewardedVideo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rewardedVideo");
        }

        return rewardedVideo;
    }

    public final void setRewardedVideo(RewardedVideoAd rewardedVideo) {
        Intrinsics.checkNotNullParameter(rewardedVideo, "<set-?>");
        this.rewardedVideo = rewardedVideo;
    }

    public final NetworksConfig getMopubSdk() {
        return this.mopubSdk;
    }

    /**
     * Passes the consent flag straight to the mediation SDK; it does not touch enabled or
     * adsReady.
     */
    public final void setConsent(boolean consent) {
        this.mopubSdk.setConsent(consent);
    }

    public final void showBanner(String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // Without both flags the call does nothing; source goes to the ad manager with the banner
        // request.
        if(this.enabled && this.adsReady) {
            this.advtManager.showAd(AdType.BANNER, this.activity, source);
        }

    }

    /**
     * Needs both enabled and adsReady, so no interstitial shows once ads are off (premium).
     */
    public final void showInterstitial() {
        if(this.enabled && this.adsReady) {
            this.advtManager.showInterstitialAd();
        }

    }

    /**
     * The returned Completable runs its action only when subscribed: it prepares the SDK, then
     * starts initAds with a callback. Completion does not wait for that callback unless initAds
     * calls it before returning.
     */
    public final Completable loadAds(final Track adConfig) {
        Intrinsics.checkNotNullParameter(adConfig, "adConfig");
        Completable completable = Completable.fromAction((Action)(new Action() {
            public final void run() {
                // Registers and loads all ad units once the SDK has finished initializing.
                final class AdConfigHandler extends Lambda implements Function1 {
                    public final void handle(Track adConfig) {
                        Intrinsics.checkNotNullParameter(adConfig, "adConfig");
                        // If any of the three fields is still unset, its getter throws here,
                        // before init, so the ad manager is not initialized and adsReady stays
                        // false.
                        Ad[] ads = new Ad[]{(Ad)AdsManager.this.getBanner(), (Ad)AdsManager.this.getInterstitial(), (Ad)AdsManager.this.getRewardedVideo()};
                        AdsManager.this.getAdvtManager().init(adConfig);
                        int count = ads.length;

                        for(int index = 0; index < count; ++index) {
                            Ad ad = ads[index];
                            // Loads banner, interstitial and rewarded video in that order, each
                            // under the "splash" placement.
                            AdsManager.this.getAdvtManager().load(ad.getId(), "splash", null);
                        }

                        // adsReady is set only after this, so showBanner calls made earlier did
                        // nothing and are not replayed.
                        AdsManager.this.getAdvtManager().attachBanner(AdsManager.this.getBanner().getView());
                        AdsManager.this.adsReady = true;
                        AdsManager manager = AdsManager.this;
                        // Because setEnabled negates its argument, passing !enabled keeps enabled
                        // unchanged. For example, true gives setEnabled(false), which stores true
                        // again. With adsReady now true, this call shows an interstitial if enabled.
                        manager.setEnabled(manager.enabled ^ true);
                    }

                    public Object invoke(Object value) {
                        this.handle((Track)value);
                        return Unit.INSTANCE;
                    }

                    AdConfigHandler() {
                        super(1);
                    }
                }

                // prepare runs inside the action, before initAds receives the callback that
                // triggers the handler.
                final AdConfigHandler handler = new AdConfigHandler();
                final NetworksConfig sdk = AdsManager.this.getMopubSdk();
                sdk.prepare();
                final class LoadCallback extends Lambda implements Function0 {
                    public final void handle() {
                        // Passes the same adConfig captured by loadAds, so initAds and the ad
                        // manager's init see one config.
                        handler.invoke(adConfig);
                    }

                    public Object invoke() {
                        this.handle();
                        return Unit.INSTANCE;
                    }

                    LoadCallback() {
                        super(0);
                    }
                }

                sdk.initAds(adConfig, (Function0)(new LoadCallback()));
            }
        }));
        Intrinsics.checkNotNullExpressionValue(completable, "Completable.fromAction {\u2026ack(adConfig) }\n        }");
        return completable;
    }

    /**
     * Destroys banner, interstitial and rewarded video in that order; an unset field throws and
     * leaves the later ones undestroyed.
     */
    private final void destroyAds() {
        BannerAd banner = this.banner;
        if(banner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("banner");
        }

        banner.destroy();
        InterstitialAd interstitial = this.interstitial;
        if(interstitial == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitial");
        }

        interstitial.destroy();
        RewardedVideoAd rewardedVideo = this.rewardedVideo;
        if(rewardedVideo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rewardedVideo");
        }

        rewardedVideo.destroy();
    }

    /**
     * Does not reset enabled or adsReady, so later show calls still reach the ad manager.
     */
    public final void destroy() {
        this.destroyAds();
    }

    /**
     * The argument means disabled, so enabled stores its negation. Once adsReady is true, a call
     * that leaves ads enabled shows an interstitial.
     */
    public final void setEnabled(boolean disabled) {
        // Example: setEnabled(true) stores false, so nothing shows; setEnabled(false) stores true
        // and, once adsReady, shows an interstitial.
        this.enabled = disabled ^ true;
        // Before the loadAds callback has run, only the flag changes.
        if(!this.adsReady) {
            return;
        }

        this.showInterstitial();
    }

    public AdsManager(Activity activity, AdManager advtManager, NetworksConfig mopubSdk) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(advtManager, "advtManager");
        Intrinsics.checkNotNullParameter(mopubSdk, "mopubSdk");
        this.activity = activity;
        this.advtManager = advtManager;
        this.mopubSdk = mopubSdk;
        // Ads start enabled, while adsReady stays false until the loadAds callback.
        this.enabled = true;
    }
}
