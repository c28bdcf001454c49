package app.common.domain;

import app.songs.model.GameSong;

/**
 * What the song catalog sync reads and keeps besides the songs: the featured song and the
 * player's progress that a song's level is checked against.
 */
public interface AppPreferences {

    /**
     * True while a featured song is still to be offered, so a catalog's featured song is kept.
     */
    boolean isFeaturePending();

    void setFeatured(GameSong song);

    Clock getClock();

    /**
     * The player's progress reading. A song whose level is above now() is locked by level.
     */
    interface Clock {
        int now();
    }
}
