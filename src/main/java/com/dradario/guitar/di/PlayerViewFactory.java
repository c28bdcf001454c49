/*
 * Creates a BannerAd for the given activity with auto-load switched on; AppModuleConfig registers
 * it for the BannerAd binding.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import shared.lib.mediation.banner.BannerAd;

final class PlayerViewFactory extends Lambda<BannerAd> implements Function2<f.f.a.a.h_2, Activity, BannerAd> {
    public static final PlayerViewFactory INSTANCE = new PlayerViewFactory();

    /**
     * Mask 2 is binary 10, so only the second parameter takes its default and the null passed
     * there is ignored; the last null is Kotlin's marker argument.
     */
    @Override
    public final BannerAd invoke(f.f.a.a.h_2 container, Activity activity) {
        // Kotlin default-arguments constructor: second parameter keeps its default
        BannerAd bannerAd = new BannerAd(activity, null, 2, null);
        bannerAd.setAutoLoad(true);
        return bannerAd;
    }

    PlayerViewFactory() {
        super(2);
    }
}
