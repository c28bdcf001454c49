/*
 * Finds the song that follows a given song in level order and wraps it in an Optional, for
 * SongPlayInteractor.loadSong.
 */
package com.dradario.guitar.finishscreen;

import lib.core.game.Optional;
import app.songs.model.GameSong;

import java.util.Iterator;
import java.util.List;

final class NextSongFinder<T, R> implements io.reactivex.functions.Function<List<GameSong>, Optional<? extends GameSong>> {
    final GameSong song;

    // The song after the given one in sorted order; the first song if the given one is not in the list
    @Override
    public final Optional<GameSong> apply(List<GameSong> songs) {
        Optional<GameSong> result;
        // Sorting uses the level only, and sortedWith is stable, so songs with equal levels keep
        // their list order.
        List sorted = kotlin.collections.CollectionsKt.sortedWith(songs, new SongOrderComparator());
        Iterator iterator = sorted.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            // Songs match by id, not by object identity.
            if (kotlin.jvm.internal.Intrinsics.areEqual(((GameSong) iterator.next()).getId(), this.song.getId())) {
                break;
            }
            index++;
        }
        // A found index i becomes i+1 and not-found -1 becomes 0; with songs sorted A, B, C, B
        // gives C, while C gives None because index 3 is past the end, and an empty list gives
        // None.
        index++;
        GameSong next = (GameSong) kotlin.collections.CollectionsKt.getOrNull(sorted, index);
        if (next != null) {
            result = new Optional.Some<>(next);
        } else {
            result = Optional.None.INSTANCE;
        }
        return result;
    }

    NextSongFinder(GameSong gameSong) {
        this.song = gameSong;
    }
}
