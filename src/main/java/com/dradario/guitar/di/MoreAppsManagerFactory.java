/*
 * Creates a PurchaseFlow for an Activity from the Activity itself, the MoreAppsFeature resolved
 * for that same Activity, and the CrossPromo bound in the container.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import com.dradario.moreapps.android.PurchaseFlow;

import f.f.a.a.h_2;
import com.github.salomonbrys.kodein.KodeinAwareKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for More apps manager
 */
final class MoreAppsManagerFactory extends Lambda<PurchaseFlow> implements Function2<h_2, Activity, PurchaseFlow> {
    public static final MoreAppsManagerFactory INSTANCE = new MoreAppsManagerFactory();
    @Override
    public final PurchaseFlow invoke(h_2 receiver, Activity it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The feature is looked up with this Activity as context, because MoreAppsModuleConfig
        // binds MoreAppsFeatureType with an Activity context type. The CrossPromo lookup needs no
        // context.
        return new PurchaseFlow(it, KodeinAwareKt.Instance(KodeinAwareKt.With(receiver.a(), new ActivityLookupType(), it), new MoreAppsFeatureLookupType(), null), receiver.a().b(new CrossPromoType(), null));
    }

    MoreAppsManagerFactory() {
        super(2);
    }
}
