/*
 * Creates a MopubAdConfigProvider from the Application found under BillingApplicationToken. The
 * activity argument goes unused, and AppModuleConfig registers this factory for the
 * AdConfigProvider binding.
 */
package com.dradario.guitar.di;

import android.app.Activity;
import android.app.Application;

import com.dradario.guitar.promo.ads.MopubAdConfigProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class BillingFactory extends Lambda<MopubAdConfigProvider> implements Function2<f.f.a.a.h_2, Activity, MopubAdConfigProvider> {
    public static final BillingFactory INSTANCE = new BillingFactory();

    @Override
    public final MopubAdConfigProvider invoke(f.f.a.a.h_2 container, Activity it) {
        Application application = container.a().b(new BillingApplicationToken(), null);
        return new MopubAdConfigProvider(application);
    }

    /**
     * Arity 2 for Kotlin's Lambda base, matching Function2.
     */
    BillingFactory() {
        super(2);
    }
}
