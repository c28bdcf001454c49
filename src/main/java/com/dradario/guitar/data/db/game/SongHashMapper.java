/*
 * Turns a list of songs into the list of their hashes, with the same length and order, so
 * SongHashFilter can test incoming songs against stored ones by hash. The output list is presized
 * to the input size, and each hash is copied as getHash returns it.
 */
package com.dradario.guitar.data.db.game;

import app.net.songs.dbo.GameSongDbo;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final class SongHashMapper<T, R> implements Function<List<GameSongDbo>, List<String>> {

    public static final SongHashMapper INSTANCE = new SongHashMapper();

    public final List<String> apply(List it) {
        Intrinsics.checkNotNullParameter(it, "it");

        Iterable songs = (Iterable) it;
        Collection hashes = new ArrayList(CollectionsKt.collectionSizeOrDefault(songs, 10));

        for (Object p : songs) {
            hashes.add(((GameSongDbo)p).getHash());
        }

        return (List<String>) hashes;
    }

}
