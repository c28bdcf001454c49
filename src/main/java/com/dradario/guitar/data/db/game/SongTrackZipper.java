/*
 * Attaches to each song the tracks whose songHash equals the song's hash, changing the songs in
 * place and returning the same song list. The whole track list is scanned once per song, so a song
 * with no matching track gets an empty list, and a track that matches no song is attached nowhere.
 */
package com.dradario.guitar.data.db.game;

import app.net.songs.dbo.GameSongDbo;
import app.net.songs.dbo.GameTrackDbo;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SongTrackZipper<T1, T2, R> implements BiFunction {

    @Override
    public final Object apply(Object t1, Object t2) {

        List tracks = (List) t2;
        Iterable songs = (Iterable) ((List) t1);

        for (Object song : songs) {

            Collection songTracks = new ArrayList();

            for (Object element : (Iterable) tracks) {

                GameTrackDbo it = (GameTrackDbo) element;
                if (Intrinsics.areEqual(((GameSongDbo) song).getHash(), it.getSongHash())) {
                    songTracks.add(element);
                }
            }

            ((GameSongDbo) song).setTracks((List) songTracks);
        }

        return t1;
    }

}
