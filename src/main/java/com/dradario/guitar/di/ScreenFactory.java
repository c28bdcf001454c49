package com.dradario.guitar.di;

import android.app.Activity;

import com.dradario.guitar.promo.ads.AdsManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the AdsManager for one Activity.
 */
final class ScreenFactory extends Lambda<AdsManager> implements Function2<f.f.a.a.h_2, Activity, AdsManager> {
    public static final ScreenFactory INSTANCE = new ScreenFactory();

    @Override
    public final AdsManager invoke(f.f.a.a.h_2 container, Activity it) {
        // The AdManager and the networks config are each resolved with the Activity passed in. The
        // constructor also receives that same Activity.
        AdsManager adsManager = new AdsManager(it,
                f.f.a.a.k_2.a(f.f.a.a.k_2.b(container.a(), new ScreenAdManagerActivityToken(), it), new ScreenAdManagerToken(), null),
                f.f.a.a.k_2.a(f.f.a.a.k_2.b(container.a(), new ScreenNetworksConfigActivityToken(), it), new ScreenNetworksConfigToken(), null));
        // The three ads are set after construction, all through one activity handle.
        f.f.a.a.c activityScoped = f.f.a.a.k_2.b(container.a(), new ScreenAdsActivityToken(), it);
        adsManager.setBanner(f.f.a.a.k_2.a(activityScoped, new ScreenBannerAdToken(), null));
        adsManager.setInterstitial(f.f.a.a.k_2.a(activityScoped, new ScreenInterstitialAdToken(), null));
        adsManager.setRewardedVideo(f.f.a.a.k_2.a(activityScoped, new ScreenRewardedVideoAdToken(), null));
        return adsManager;
    }

    ScreenFactory() {
        super(2);
    }
}
