/*
 * Holds two Function2 factories. ScreenFactory builds an AdsManager for an activity: its
 * constructor receives the activity, an AdManager and a NetworksConfig, then the banner,
 * interstitial and rewarded-video ads are attached through setters, each value resolved through
 * Kodein's With, which fixes the activity as the lookup argument, and Instance, which resolves the
 * token's type. SongListScreenFactory builds a SongListPresenterImpl for a Fragment from eight
 * resolved dependencies.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import com.dradario.guitar.promo.ads.AdsManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;
import com.dradario.guitar.songlist2.SongListPresenterImpl;
import com.dradario.guitar.support.FragmentActivityKt;
import f.f.a.a.h_2;
import com.github.salomonbrys.kodein.KodeinAwareKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ScreenFactory extends Lambda<AdsManager> implements Function2<f.f.a.a.h_2, Activity, AdsManager> {
    public static final ScreenFactory INSTANCE = new ScreenFactory();

    @Override
    public final AdsManager invoke(f.f.a.a.h_2 container, Activity it) {
        // Each constructor dependency gets its own With call with a distinct Activity token, and
        // the activity is passed both directly and as the lookup argument.
        AdsManager adsManager = new AdsManager(it,
                com.github.salomonbrys.kodein.KodeinAwareKt.Instance(com.github.salomonbrys.kodein.KodeinAwareKt.With(container.a(), new ScreenAdManagerActivityToken(), it), new ScreenAdManagerToken(), null),
                com.github.salomonbrys.kodein.KodeinAwareKt.Instance(com.github.salomonbrys.kodein.KodeinAwareKt.With(container.a(), new ScreenNetworksConfigActivityToken(), it), new ScreenNetworksConfigToken(), null));
        // One curried factory is reused for the three ad lookups below, since they share the same
        // token and activity.
        com.github.salomonbrys.kodein.CurriedKodeinFactory activityScoped = com.github.salomonbrys.kodein.KodeinAwareKt.With(container.a(), new ScreenAdsActivityToken(), it);
        // Ads are attached after construction, so the AdsManager constructor runs before it holds
        // any of them.
        adsManager.setBanner(com.github.salomonbrys.kodein.KodeinAwareKt.Instance(activityScoped, new ScreenBannerAdToken(), null));
        adsManager.setInterstitial(com.github.salomonbrys.kodein.KodeinAwareKt.Instance(activityScoped, new ScreenInterstitialAdToken(), null));
        adsManager.setRewardedVideo(com.github.salomonbrys.kodein.KodeinAwareKt.Instance(activityScoped, new ScreenRewardedVideoAdToken(), null));
        return adsManager;
    }

    /**
     * Arity 2 for Kotlin's Lambda base, matching Function2.
     */
    ScreenFactory() {
        super(2);
    }
}

final class SongListScreenFactory extends Lambda<SongListPresenterImpl> implements Function2<h_2, Fragment, SongListPresenterImpl> {

    public static final SongListScreenFactory INSTANCE = new SongListScreenFactory();

    /**
     * Arguments are resolved three ways, in the order SongListPresenterImpl's parameters expect:
     * two through With keyed by fragment tokens, four through withFragmentActivity for the
     * fragment's activity, and two directly with b.
     */
    @Override
    public final SongListPresenterImpl invoke(h_2 $receiver, Fragment fragment) {
        // Both parameters are checked before use, so a null receiver or fragment throws here
        // rather than inside a lookup.
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(fragment, "it");
        return new SongListPresenterImpl(KodeinAwareKt.Instance(KodeinAwareKt.With($receiver.a(), new FragmentTokenE(), fragment), new PresenterTokenB(), null), KodeinAwareKt.Instance(FragmentActivityKt.withFragmentActivity($receiver.a(), fragment), new AnalyticsToken(), null), $receiver.a().b(new SettingsToken(), null), KodeinAwareKt.Instance(FragmentActivityKt.withFragmentActivity($receiver.a(), fragment), new ProfileRepositoryToken(), null), KodeinAwareKt.Instance(FragmentActivityKt.withFragmentActivity($receiver.a(), fragment), new PurchaseToken(), null), KodeinAwareKt.Instance(KodeinAwareKt.With($receiver.a(), new FragmentTokenF(), fragment), new ControllerTokenC(), null), $receiver.a().b(new SoundRepositoryToken(), null), KodeinAwareKt.Instance(FragmentActivityKt.withFragmentActivity($receiver.a(), fragment), new LessonTokenA(), null));
    }

    SongListScreenFactory() {
        super(2);
    }
}
