/*
 * Picks the first track of one given type from a song's track list; SongPlayInteractor uses it to
 * find the game and background tracks.
 */
package com.dradario.guitar.finishscreen;

import app.songs.model.GameTrack;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

final class FirstTrackOfType<T, R> implements io.reactivex.functions.Function<List<GameTrack>, GameTrack> {
    final GameTrack.TrackType type;

    @Override
    public final GameTrack apply(List<GameTrack> tracks) {
        Object it;
        Iterator<GameTrack> iterator = tracks.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                it = null;
                break;
            }
            it = iterator.next();
            // Earlier tracks win, so when two tracks share the type, the second is never returned.
            if (((GameTrack) it).getType() == this.type) {
                break;
            }
        }
        GameTrack gameTrack = (GameTrack) it;
        if (gameTrack != null) {
            return gameTrack;
        }
        // No match, which includes an empty list, throws, so the enclosing Rx chain ends in an
        // error.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    FirstTrackOfType(GameTrack.TrackType trackType) {
        this.type = trackType;
    }
}
