/*
 * Resolves the More apps feature for an Activity. It takes the key from a freshly built
 * MoreAppsFeature and asks the ApiClient bound under FeatureKeyType to fetch the entry for that
 * key as a MoreAppsFeature. The Activity is checked but not otherwise used.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import com.dradario.moreapps.model.entity.MoreAppsFeature;

import f.f.a.a.h_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for More apps feature
 */
final class MoreAppsFeatureFactory extends Lambda<MoreAppsFeature> implements Function2<h_2, Activity, MoreAppsFeature> {
    public static final MoreAppsFeatureFactory INSTANCE = new MoreAppsFeatureFactory();
    @Override
    public final MoreAppsFeature invoke(h_2 receiver, Activity it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // blockingFirst holds the calling thread until the first value arrives; an error or an
        // empty stream surfaces here as an exception.
        return (MoreAppsFeature) receiver.a().b(new FeatureKeyType(), null).fetch(new MoreAppsFeature().getKey(), MoreAppsFeature.class).blockingFirst();
    }

    MoreAppsFeatureFactory() {
        super(2);
    }
}
