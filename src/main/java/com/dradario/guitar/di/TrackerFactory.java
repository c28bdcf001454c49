/*
 * Creates an InterstitialAd for the given activity with auto-load switched on; AppModuleConfig
 * registers it for the InterstitialAd binding.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import shared.lib.mediation.fullscreen.InterstitialAd;

final class TrackerFactory extends Lambda<InterstitialAd> implements Function2<f.f.a.a.h_2, Activity, InterstitialAd> {
    public static final TrackerFactory INSTANCE = new TrackerFactory();

    /**
     * Mask 2 is binary 10, so only the second parameter takes its default and the false passed
     * there is ignored; the trailing null is Kotlin's marker argument.
     */
    @Override
    public final InterstitialAd invoke(f.f.a.a.h_2 container, Activity activity) {
        // Kotlin default-arguments constructor: second parameter keeps its default
        InterstitialAd interstitialAd = new InterstitialAd(activity, false, 2, null);
        interstitialAd.setAutoLoad(true);
        return interstitialAd;
    }

    /**
     * Arity 2 for Kotlin's Lambda base, matching Function2.
     */
    TrackerFactory() {
        super(2);
    }
}
