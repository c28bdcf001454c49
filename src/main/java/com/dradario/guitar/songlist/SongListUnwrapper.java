/*
 * A raw-typed function used by getSongs with flatMapIterable; it returns each emitted List
 * unchanged, so its GameSongDbo items are emitted one by one.
 */
package com.dradario.guitar.songlist;

import app.net.songs.dbo.GameSongDbo;

import io.reactivex.functions.Function;

import java.util.List;

final class SongListUnwrapper<T, R> implements Function {
    public static final SongListUnwrapper INSTANCE = new SongListUnwrapper();

    SongListUnwrapper() {
    }

    public final Iterable<GameSongDbo> toIterable(List<GameSongDbo> it) {
        return it;
    }

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        toIterable(list);
        return list;
    }
}
