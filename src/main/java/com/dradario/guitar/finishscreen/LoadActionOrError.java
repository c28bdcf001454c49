/*
 * Chooses between failing and running a stored load Completable, based on a single cannot-load
 * flag, as the last step of SongPlayInteractor.updateSong.
 */
package com.dradario.guitar.finishscreen;

import app.net.errors.NetworkException;

final class LoadActionOrError<T, R> implements io.reactivex.functions.Function<Boolean, io.reactivex.CompletableSource> {
    final io.reactivex.Completable loadAction;

    LoadActionOrError(io.reactivex.Completable bVar) {
        this.loadAction = bVar;
    }

    @Override
    public final io.reactivex.CompletableSource apply(Boolean cannotLoad) {
        // True fails with NetworkException and never subscribes to loadAction.
        if (cannotLoad.booleanValue()) {
            return io.reactivex.Completable.error(new NetworkException());
        }
        return this.loadAction;
    }
}
