/*
 * Builds an AndroidAppsRepository for a Fragment from the Application resolved in the container
 * under ApplicationType. The Fragment argument is null-checked but never used, so every Fragment
 * gets an equivalent repository. The arity of two passed to super matches the receiver plus the
 * context parameter.
 */
package com.dradario.guitar.di;

import androidx.fragment.app.Fragment;

import com.dradario.moreapps.android.repository.AndroidAppsRepository;
import com.dradario.moreapps.repository.AppsRepository;

import f.f.a.a.h_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for More apps adapter
 */
final class MoreAppsAdapterFactory extends Lambda<AppsRepository> implements Function2<h_2, Fragment, AppsRepository> {
    public static final MoreAppsAdapterFactory INSTANCE = new MoreAppsAdapterFactory();
    @Override
    public final AppsRepository invoke(h_2 receiver, Fragment it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AndroidAppsRepository(receiver.a().b(new ApplicationType(), null));
    }

    MoreAppsAdapterFactory() {
        super(2);
    }
}
