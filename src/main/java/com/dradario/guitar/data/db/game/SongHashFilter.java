package com.dradario.guitar.data.db.game;

import app.net.songs.dbo.GameSongDbo;

import g.a.b0.g_2;
import g.a.t;
import g.a.x;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.i0.d.r;

final class SongHashFilter<T, R> implements g_2<List<String>, x<? extends List<GameSongDbo>>> {

    final List songs;

    /**
     * Keeps, in their original order, the requested songs whose hash is in dbSongs. The result is
     * empty when none of them is stored.
     */
    public final x<? extends List<GameSongDbo>> apply(List dbSongs) {
        r.e(dbSongs, "dbSongs");

        Iterable candidates = (Iterable) songs;
        Collection stored = new ArrayList();

        for (Object element : candidates) {

            GameSongDbo it = (GameSongDbo) element;

            if (dbSongs.contains(it.getHash())) {
                stored.add(element);
            }
        }

        return t.t((List) stored);
    }

    SongHashFilter(List songs) {
        super();
        this.songs = songs;
    }

}
