/*
 * Orders songs by ascending level; both arguments are cast to GameSong, so any other element type
 * throws ClassCastException.
 */
package com.dradario.guitar.finishscreen;

import app.songs.model.GameSong;

import java.util.Comparator;

public final class SongOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((GameSong) t).getLevel(), ((GameSong) t2).getLevel());
    }
}
