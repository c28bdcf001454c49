/*
 * Narrows the incoming songs to those whose hash is in the stored hash list, keeping incoming
 * order, and wraps the result in a Single for flatMapSingle. With incoming hashes a, b and c and
 * stored hashes b and x, it yields just song b; duplicates in the incoming list are each kept.
 */
package com.dradario.guitar.data.db.game;

import app.net.songs.dbo.GameSongDbo;

import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class SongHashFilter<T, R> implements Function<List<String>, SingleSource<? extends List<GameSongDbo>>> {

    final List songs;

    public final SingleSource<? extends List<GameSongDbo>> apply(List dbSongs) {
        Intrinsics.checkNotNullParameter(dbSongs, "dbSongs");

        Iterable candidates = (Iterable) songs;
        Collection stored = new ArrayList();

        for (Object element : candidates) {

            GameSongDbo it = (GameSongDbo) element;

            if (dbSongs.contains(it.getHash())) {
                stored.add(element);
            }
        }

        return Single.just((List) stored);
    }

    SongHashFilter(List songs) {
        super();
        this.songs = songs;
    }

}
