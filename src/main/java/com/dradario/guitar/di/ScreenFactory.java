package com.dradario.guitar.di;

import android.app.Activity;

import com.dradario.guitar.promo.ads.AdsManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;
import com.dradario.guitar.songlist2.SongListPresenterImpl;
import com.dradario.guitar.support.FragmentActivityKt;
import f.f.a.a.h_2;
import f.f.a.a.k_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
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

/**
 * Builds a new SongListPresenterImpl on every call, from the Fragment it is given.
 */
final class SongListScreenFactory extends Lambda<SongListPresenterImpl> implements Function2<h_2, Fragment, SongListPresenterImpl> {

    public static final SongListScreenFactory INSTANCE = new SongListScreenFactory();

    @Override
    public final SongListPresenterImpl invoke(h_2 $receiver, Fragment fragment) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(fragment, "it");
        // Arguments follow SongListPresenterImpl's constructor order. The exit dialog model and
        // LevelUpSound are obtained with the fragment through FragmentTokenE and FragmentTokenF.
        // GuitarComponents and EventTracker are obtained without it.
        return new SongListPresenterImpl(k_2.a(k_2.b($receiver.a(), new FragmentTokenE(), fragment), new PresenterTokenB(), null), k_2.a(FragmentActivityKt.withFragmentActivity($receiver.a(), fragment), new AnalyticsToken(), null), $receiver.a().b(new SettingsToken(), null), k_2.a(FragmentActivityKt.withFragmentActivity($receiver.a(), fragment), new ProfileRepositoryToken(), null), k_2.a(FragmentActivityKt.withFragmentActivity($receiver.a(), fragment), new PurchaseToken(), null), k_2.a(k_2.b($receiver.a(), new FragmentTokenF(), fragment), new ControllerTokenC(), null), $receiver.a().b(new SoundRepositoryToken(), null), k_2.a(FragmentActivityKt.withFragmentActivity($receiver.a(), fragment), new LessonTokenA(), null));
    }

    /**
     * The 2 matches the two parameters that invoke accepts.
     */
    SongListScreenFactory() {
        super(2);
    }
}
