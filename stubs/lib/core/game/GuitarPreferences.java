// Stand-in: the maker's game library's player preferences (lib.core.game.GuitarPreferences, also spelled lib.core.game.Preferences2, lib.common.core.GuitarPreferences in the code): the player's level selection and the last song played.
package lib.core.game;

import app.songs.model.GameSong;

public interface GuitarPreferences {
    GameSong getLastPlayedSong();

    void setLastPlayedSong(GameSong song);

    void setLastPlayedTime(long time);

    /** The player's level, points and progress. */
    ItemSelection getSelection();

    void saveSelection(ItemSelection selection);

    void setNewLevelReached(boolean reached);
}
