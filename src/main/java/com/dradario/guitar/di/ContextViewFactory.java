/*
 * Builds a new MusicPlayerManager from a Fragment's Context on each call, and only null-checks
 * $receiver. MainScreenBindings passes the shared INSTANCE to its third q beside ThemeToken, whose
 * type argument is the same MusicPlayerManager.
 */
package com.dradario.guitar.di;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dradario.guitar.audio.MusicPlayerManager;

import f.f.a.a.h_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ContextViewFactory extends Lambda<MusicPlayerManager> implements Function2<h_2, Fragment, MusicPlayerManager> {

    public static final ContextViewFactory INSTANCE = new ContextViewFactory();

    @Override
    public final MusicPlayerManager invoke(h_2 $receiver, Fragment fragment) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(fragment, "it");
        // requireContext throws IllegalStateException for a fragment not attached to a context, so
        // this must only run for an attached fragment.
        Context it = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(it, "it.requireContext()");
        return new MusicPlayerManager(it);
    }

    ContextViewFactory() {
        super(2);
    }
}
