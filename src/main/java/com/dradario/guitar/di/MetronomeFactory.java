/*
 * Creates a RewardedVideoAd for the given activity with auto-load switched on; AppModuleConfig
 * registers it for the RewardedVideoAd binding.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import shared.lib.mediation.fullscreen.RewardedVideoAd;

final class MetronomeFactory extends Lambda<RewardedVideoAd> implements Function2<f.f.a.a.h_2, Activity, RewardedVideoAd> {
    public static final MetronomeFactory INSTANCE = new MetronomeFactory();

    /**
     * In the synthetic constructor call the mask 2 is binary 10, flagging only the second
     * parameter for its default, so the false passed there is ignored; the trailing null is the
     * marker argument Kotlin requires.
     */
    @Override
    public final RewardedVideoAd invoke(f.f.a.a.h_2 container, Activity activity) {
        // Kotlin default-arguments constructor: second parameter keeps its default
        RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(activity, false, 2, null);
        rewardedVideoAd.setAutoLoad(true);
        return rewardedVideoAd;
    }

    /**
     * Arity 2 for Kotlin's Lambda base, matching Function2.
     */
    MetronomeFactory() {
        super(2);
    }
}
