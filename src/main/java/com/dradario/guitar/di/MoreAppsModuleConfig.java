/*
 * Registers three More apps bindings in a Kodein builder: the feature and the purchase flow, both
 * keyed by an Activity context, and the apps repository, keyed by a Fragment context. Each binding
 * combines a context type, a provided type, a p or s value and one of the factory singletons. The
 * manager factory resolves the feature for its Activity itself. Because of this, both Activity
 * bindings have to be present in the same container.
 */
package com.dradario.guitar.di;

import com.github.salomonbrys.kodein.android.p;

import f.f.a.a.g0.q;
import f.f.a.a.h_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Has no state; MoreAppsModuleKt passes its single INSTANCE as the module's configuration block.
 */
final class MoreAppsModuleConfig extends Lambda implements Function1 {
    public static final MoreAppsModuleConfig INSTANCE = new MoreAppsModuleConfig();

    public final void configure(h_2.b receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // More apps feature, one per Activity
        h_2.b.b_2 featureBinding = receiver.a(new MoreAppsFeatureType(), null, null);
        p featureScope = p.b;
        MoreAppsFeatureFactory featureFactory = MoreAppsFeatureFactory.INSTANCE;
        ActivityType featureContextType = new ActivityType();
        MoreAppsFeatureProviderType featureProviderType = new MoreAppsFeatureProviderType();
        // featureContextType names Activity, the same type that MoreAppsFeatureFactory receives as
        // its second argument.
        featureBinding.a(new q<>(featureContextType, featureProviderType, featureScope, featureFactory));

        // More apps manager, one per Activity
        h_2.b.b_2 managerBinding = receiver.a(new MoreAppsManagerType(), null, null);
        p managerScope = p.b;
        MoreAppsManagerFactory managerFactory = MoreAppsManagerFactory.INSTANCE;
        ActivityProviderType managerContextType = new ActivityProviderType();
        MoreAppsManagerProviderType managerProviderType = new MoreAppsManagerProviderType();
        managerBinding.a(new q<>(managerContextType, managerProviderType, managerScope, managerFactory));

        // More apps adapter, one per Fragment
        h_2.b.b_2 adapterBinding = receiver.a(new MoreAppsAdapterType(), null, null);
        // The Fragment binding is given s.b, where the two Activity bindings were given p.b.
        com.github.salomonbrys.kodein.android.s adapterScope = com.github.salomonbrys.kodein.android.s.b;
        MoreAppsAdapterFactory adapterFactory = MoreAppsAdapterFactory.INSTANCE;
        FragmentType adapterContextType = new FragmentType();
        MoreAppsAdapterProviderType adapterProviderType = new MoreAppsAdapterProviderType();
        // FragmentType matches the Fragment parameter of MoreAppsAdapterFactory.
        adapterBinding.a(new q<>(adapterContextType, adapterProviderType, adapterScope, adapterFactory));
    }

    MoreAppsModuleConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Kotlin callers use this object as a builder block. An argument that is not an h_2.b
        // makes the cast throw ClassCastException.
        configure((h_2.b) o);
        return Unit.INSTANCE;
    }
}
