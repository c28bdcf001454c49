package com.dradario.guitar.di;

import android.app.Activity;

import com.dradario.guitar.AdsUnlockerAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the ContentUnlocker binding as an AdsUnlockerAdapter over this activity's AdManager and
 * ShowState.
 */
final class ControllerFactory extends Lambda<AdsUnlockerAdapter> implements Function2<f.f.a.a.h_2, Activity, AdsUnlockerAdapter> {
    public static final ControllerFactory INSTANCE = new ControllerFactory();

    @Override
    public final AdsUnlockerAdapter invoke(f.f.a.a.h_2 container, Activity it) {
        // Both dependencies are resolved with the same Activity that the adapter receives.
        return new AdsUnlockerAdapter(it,
                f.f.a.a.k_2.a(f.f.a.a.k_2.b(container.a(), new ControllerAdManagerActivityToken(), it), new ControllerAdManagerToken(), null),
                f.f.a.a.k_2.a(f.f.a.a.k_2.b(container.a(), new ControllerShowStateActivityToken(), it), new ControllerShowStateToken(), null));
    }

    ControllerFactory() {
        super(2);
    }
}
