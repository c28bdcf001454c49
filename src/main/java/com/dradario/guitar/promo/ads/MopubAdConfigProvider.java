/*
 * Builds the Track ad configuration from string resources: the banner, interstitial and
 * rewarded-video unit ids are read from the context, each unit is created with its flag set to
 * true, and the native slot gets an empty unit. The Track takes the banner id string as its first
 * argument in addition to the three units.
 */
package com.dradario.guitar.promo.ads;

import android.content.Context;

import com.dradario.guitar.game.player.R;

import lib.core.ads.api.config.AdUnit;
import lib.core.ads.api.config.InterstitialUnit;
import lib.core.ads.api.config.Track;

import kotlin.jvm.internal.Intrinsics;

public final class MopubAdConfigProvider implements AdConfigProvider {

    private final Context context;

    public MopubAdConfigProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public Track createAdConfig() {
        // Same resource as the banner unit below, read a second time; the Track receives this copy
        // apart from the unit.
        String banner = context.getString(R.string.mopub_banner_id);
        Intrinsics.checkNotNullExpressionValue(banner, "context.getString(R.string.mopub_banner_id)");

        String mopubBannerId = context.getString(R.string.mopub_banner_id);
        Intrinsics.checkNotNullExpressionValue(mopubBannerId, "context.getString(R.string.mopub_banner_id)");
        AdUnit bannerAd = new AdUnit(mopubBannerId, true);

        String mopubInterstitialId = context.getString(R.string.mopub_interstitial_id);
        Intrinsics.checkNotNullExpressionValue(mopubInterstitialId, "context.getString(R.string.mopub_interstitial_id)");
        // Unlike the other units, the interstitial unit takes an extra int, passed here as -1.
        InterstitialUnit interstitialAd = new InterstitialUnit(mopubInterstitialId, true, -1);

        String mopubRewardedId = context.getString(R.string.mopub_rewarded_id);
        Intrinsics.checkNotNullExpressionValue(mopubRewardedId, "context.getString(R.string.mopub_rewarded_id)");
        AdUnit rewardedVideoAd = new AdUnit(mopubRewardedId, true);

        AdUnit nativeAd = AdUnit.Empty.create();
        return new Track(banner, bannerAd, interstitialAd, rewardedVideoAd, nativeAd);
    }
}
