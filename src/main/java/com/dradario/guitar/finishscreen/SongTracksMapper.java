/*
 * Extracts a song's track list so that FirstTrackOfType can pick the game or background track from
 * it in SongPlayInteractor.findGameTrack.
 */
package com.dradario.guitar.finishscreen;

import app.songs.model.GameSong;
import app.songs.model.GameTrack;

import java.util.List;

final class SongTracksMapper<T, R> implements io.reactivex.functions.Function<GameSong, List<? extends GameTrack>> {
    public static final SongTracksMapper INSTANCE = new SongTracksMapper();

    SongTracksMapper() {
    }

    @Override
    public final List<GameTrack> apply(GameSong it) {
        return it.getTracks();
    }
}
