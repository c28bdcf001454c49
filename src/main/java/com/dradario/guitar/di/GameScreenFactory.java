/*
 * Builds the AdManager for an activity. It reads the Application and the Analyst directly from the
 * container, then makes one activity-keyed curried factory with With and resolves a BannerAd,
 * InterstitialAd, RewardedVideoAd and SessionCounter from it. The manager is built from the
 * application, the session counter and the analyst wrapped in an AnalyticsAdapter, receives the
 * three ads and is returned disabled.
 */
package com.dradario.guitar.di;

import android.app.Activity;
import android.app.Application;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import shared.lib.ads.core.Ad;
import shared.lib.ads.core.AdManager;
import shared.lib.ads.core.SessionCounter;
import f.sdk.analytics.Analyst;
import analytics.bridge.AnalyticsAdapter;
import shared.lib.mediation.banner.BannerAd;
import shared.lib.mediation.fullscreen.InterstitialAd;
import shared.lib.mediation.fullscreen.RewardedVideoAd;

final class GameScreenFactory extends Lambda<AdManager> implements Function2<f.f.a.a.h_2, Activity, AdManager> {
    public static final GameScreenFactory INSTANCE = new GameScreenFactory();

    @Override
    public final AdManager invoke(f.f.a.a.h_2 container, Activity it) {
        Application application = container.a().b(new GameScreenApplicationToken(), null);
        Analyst analyst = container.a().b(new GameScreenAnalystToken(), null);
        // One curried factory serves all four lookups below, since they share the same Activity
        // token and activity.
        com.github.salomonbrys.kodein.CurriedKodeinFactory activityScoped = com.github.salomonbrys.kodein.KodeinAwareKt.With(container.a(), new GameScreenActivityToken(), it);
        BannerAd bannerAd = com.github.salomonbrys.kodein.KodeinAwareKt.Instance(activityScoped, new GameScreenBannerAdToken(), null);
        InterstitialAd interstitialAd = com.github.salomonbrys.kodein.KodeinAwareKt.Instance(activityScoped, new GameScreenInterstitialAdToken(), null);
        RewardedVideoAd rewardedVideoAd = com.github.salomonbrys.kodein.KodeinAwareKt.Instance(activityScoped, new GameScreenRewardedVideoAdToken(), null);
        SessionCounter sessionCounter = com.github.salomonbrys.kodein.KodeinAwareKt.Instance(activityScoped, new GameScreenSessionCounterToken(), null);
        AdManager adManager = new AdManager(application, sessionCounter, new AnalyticsAdapter(analyst));
        // Arrays.copyOf with length 3 equal to the source length yields a new array of the same
        // three references, in the order banner, interstitial, rewarded video.
        adManager.addAds(Arrays.copyOf(new Ad[]{bannerAd, interstitialAd, rewardedVideoAd}, 3));
        // Disabling runs last, after the ads are added, so enabling the manager is left to code
        // outside this factory.
        adManager.setEnabled(false);
        return adManager;
    }

    GameScreenFactory() {
        super(2);
    }
}
