/*
 * Produces a Gson with default settings for the container; the receiver is null-checked but not
 * otherwise used, and the single shared INSTANCE serves as the factory.
 */
package com.dradario.guitar.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for Gson
 */
final class GsonFactory extends Lambda<Gson> implements kotlin.jvm.functions.Function1<f.f.a.a.g0.l, Gson> {
    public static final GsonFactory INSTANCE = new GsonFactory();
    @Override
    public final Gson invoke(f.f.a.a.g0.l receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        return new GsonBuilder().create();
    }

    GsonFactory() {
        super(1);
    }
}
