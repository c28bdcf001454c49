/*
 * Maps any list of guitar tones to an already completed Completable, so flatMapCompletable over a
 * tone stream completes exactly when that stream completes.
 */
package com.dradario.guitar.finishscreen;

import app.audio.GuitarTone;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import java.util.List;

final class EmptyCompletableMapper<T, R> implements Function<List<? extends GuitarTone>, CompletableSource> {
    public static final EmptyCompletableMapper INSTANCE = new EmptyCompletableMapper<>();

    @Override
    public final CompletableSource apply(List<? extends GuitarTone> it) {
        return Completable.complete();
    }
}
