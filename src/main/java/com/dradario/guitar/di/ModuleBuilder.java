package com.dradario.guitar.di;

import com.github.salomonbrys.kodein.android.p;

import f.f.a.a.g0.d;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ModuleBuilder extends Lambda implements Function1 {
    public final void registerBindings(f.f.a.a.h_2.b receiver) {
        // A null receiver fails here, before any of the four pairings is added.
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        receiver.a(new SongRepositoryToken(), null, null).a(
                new d<>(new GuitarComponentsToken(), p.b, GuitarComponentsFactory.instance));
        receiver.a(new SettingsStoreToken(), null, null).a(
                new d<>(new PracticeComponentsToken(), p.b, PracticeComponentsFactory.instance));
        receiver.a(new ResourceLoaderToken(), null, null).a(
                new d<>(new ActivityNavigatorToken(), p.b, ActivityNavigatorFactory.instance));
        receiver.a(new ProgressTrackerToken(), null, null).a(
                new d<>(new ContextRepositoryToken(), p.b, ContextRepositoryFactory.instance));
    }

    public static final ModuleBuilder instance = new ModuleBuilder();

    ModuleBuilder() {
        // Arity 1 matches Function1.
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        // An argument of any other type throws ClassCastException at this cast.
        registerBindings((f.f.a.a.h_2.b) p1);
        return Unit.INSTANCE;
    }
}
