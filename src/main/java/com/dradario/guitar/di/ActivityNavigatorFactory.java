/*
 * Two-argument function that builds a MusicPlayerManager from the given Activity and uses its h_2
 * receiver only for a null check. ModuleBuilder hands its shared instance to a d inside
 * registerBindings.
 */
package com.dradario.guitar.di;

import android.app.Activity;

import com.dradario.guitar.audio.MusicPlayerManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActivityNavigatorFactory extends Lambda<MusicPlayerManager>
        implements Function2<f.f.a.a.h_2, Activity, MusicPlayerManager> {
    @Override
    public final MusicPlayerManager invoke(f.f.a.a.h_2 receiver, Activity it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new MusicPlayerManager(it);
    }

    public static final ActivityNavigatorFactory instance = new ActivityNavigatorFactory();

    ActivityNavigatorFactory() {
        // Arity 2 matches the two parameters of Function2.
        super(2);
    }
}
