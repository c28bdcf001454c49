// Stand-in: the maker's game library's game preferences (lib.core.game.GamePreferences, also spelled lib.common.core, lib.core.app, lib.shared.app, core.common.app, shared.core.app in the code): the finish-screen counter and the tutorial flag the game stores.
package lib.core.game;

public interface GamePreferences {
    /** Reads the stored values again. */
    void refresh();

    /** How many times the finish screen was shown. */
    int getScore();

    void setTutorialShown(boolean shown);

    /** Whether the game tutorial has been shown (also spelled isRated, isTutorialCompleted). */
    boolean isTutorialShown();
}
