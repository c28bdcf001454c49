/*
 * Receives the stored subset of the incoming songs and splits the full incoming list against it.
 * The resulting writes run synchronously through GameRepository.runTransaction, and apply then
 * returns an already completed Completable. For incoming a, b and c with b stored, a and c are
 * inserted and b is updated.
 */
package com.dradario.guitar.data.db.game;

import app.net.songs.dbo.GameSongDbo;

import io.reactivex.functions.Function;
import io.reactivex.CompletableSource;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Inserts the songs that are not stored yet and updates the stored ones in one transaction.
 */
final class UpdateSongsFunction<T, R> implements Function<List<GameSongDbo>, CompletableSource> {

    final GameRepository repo;
    final List songs;
    final List columns;

    public final CompletableSource apply(final List updateSongs)
    {
        Intrinsics.checkNotNullParameter(updateSongs, "updateSongs");

        // minus removes every element equal to one in updateSongs, so what is left is the songs to
        // insert.
        List allSongs = CollectionsKt.minus(songs, updateSongs);
        repo.runTransaction(new UpdateSongsAction(this, allSongs, updateSongs));

        return io.reactivex.Completable.complete();
    }

    UpdateSongsFunction(GameRepository repo, List songs, List columns) {
        super();
        this.repo = repo;
        this.songs = songs;
        this.columns = columns;
    }

}
