/*
 * Holds two Function2 factories. ControllerFactory builds an AdsUnlockerAdapter from the activity
 * plus an AdManager and a ShowState, each fetched through Kodein's With, which fixes the activity
 * as the lookup argument, and Instance, which resolves the type named by the token.
 * LevelUpSoundFactory takes a Fragment instead, null-checks both of its arguments and builds a
 * LevelUpSound from one value looked up with RepositoryTokenB.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import com.dradario.guitar.AdsUnlockerAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;
import com.dradario.guitar.songlist2.LevelUpSound;
import f.f.a.a.h_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ControllerFactory extends Lambda<AdsUnlockerAdapter> implements Function2<f.f.a.a.h_2, Activity, AdsUnlockerAdapter> {
    public static final ControllerFactory INSTANCE = new ControllerFactory();

    @Override
    public final AdsUnlockerAdapter invoke(f.f.a.a.h_2 container, Activity it) {
        // The two lookups are independent: each pairs its own Activity token with the same
        // activity in its own With call before Instance resolves the requested type.
        return new AdsUnlockerAdapter(it,
                com.github.salomonbrys.kodein.KodeinAwareKt.Instance(com.github.salomonbrys.kodein.KodeinAwareKt.With(container.a(), new ControllerAdManagerActivityToken(), it), new ControllerAdManagerToken(), null),
                com.github.salomonbrys.kodein.KodeinAwareKt.Instance(com.github.salomonbrys.kodein.KodeinAwareKt.With(container.a(), new ControllerShowStateActivityToken(), it), new ControllerShowStateToken(), null));
    }

    /**
     * Arity 2 for Kotlin's Lambda base, matching Function2.
     */
    ControllerFactory() {
        super(2);
    }
}

/**
 * The class keeps no fields, so its one shared instance serves every call.
 */
final class LevelUpSoundFactory extends Lambda<LevelUpSound> implements Function2<h_2, Fragment, LevelUpSound> {

    public static final LevelUpSoundFactory INSTANCE = new LevelUpSoundFactory();

    @Override
    public final LevelUpSound invoke(h_2 $receiver, Fragment fragment) {
        // A null receiver or fragment throws here, before any lookup runs.
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(fragment, "it");
        // The dependency comes from a plain lookup with no fragment argument, so the fragment is
        // only checked, never otherwise used.
        return new LevelUpSound($receiver.a().b(new RepositoryTokenB(), null));
    }

    LevelUpSoundFactory() {
        super(2);
    }
}
