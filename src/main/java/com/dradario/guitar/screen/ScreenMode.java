/*
 * Describes how each screen is presented: whether it is fullscreen, whether it shows a banner, and
 * which string resource gives its title. A title of -1 means there is none. The companion maps
 * every listed Screen2 constant to one mode, and many screens share FULLSCREEN. For example,
 * fromScreenType(GAME) returns FULLSCREEN, which is fullscreen with no banner and no title.
 */
package com.dradario.guitar.screen;

import androidx.annotation.NonNull;

import com.tapjoy.sdk.R;

import org.jetbrains.annotations.NotNull;

import kotlin.NoWhenBranchMatchedException;

import app.screens.Screen2;

public enum ScreenMode {
    /**
     * Fullscreen modes have no banner and no title.
     */
    FULLSCREEN(true, false, -1),
    DEFAULT(false, true, -1),
    /**
     * The title id comes from the com.tapjoy.sdk R class, while the next two titles come from the
     * player's R class.
     */
    SONGBOOK(false, true, R.string.app_name),
    FREE_PLAY(false, true, com.dradario.guitar.game.player.R.string.choose_mode_title),
    LEARN_CHORDS(false, true, com.dradario.guitar.game.player.R.string.chord_finder_title),
    /**
     * Neither fullscreen nor bannered; only Screen2.EMPTY maps here.
     */
    EMPTY(false, false, -1);

    private final boolean fullscreen;

    private final boolean hasBanner;

    /**
     * Holds a string resource id, or -1 when the mode has no title.
     */
    private final int titleId;

    public final boolean getFullscreen() {
        return this.fullscreen;
    }

    public final boolean getHasBanner() {
        return this.hasBanner;
    }

    public final int getTitleId() {
        return this.titleId;
    }

    private ScreenMode(boolean fullscreen, boolean hasBanner, int titleId) {
        this.fullscreen = fullscreen;
        this.hasBanner = hasBanner;
        this.titleId = titleId;
    }

    public static final class ScreenModeCompanion {

        @NotNull
        public final ScreenMode fromScreenType(@NonNull Screen2 screenType) {
            ScreenMode mode;
            // Every Screen2 constant needs a case here, or it throws NoWhenBranchMatchedException
            // at runtime. LEARN_SOLOS gets DEFAULT, which has a banner but no title. All promo,
            // game, splash and onboarding screens are fullscreen.
            switch (screenType) {
                // Only SONG_BOOK, FREE_PLAY and LEARN_CHORDS map to modes that have a title.
                case SONG_BOOK:
                    mode = SONGBOOK;
                    break;
                case FREE_PLAY:
                    mode = FREE_PLAY;
                    break;
                case LEARN_CHORDS:
                    mode = LEARN_CHORDS;
                    break;
                case LEARN_SOLOS:
                    mode = DEFAULT;
                    break;
                case ONBOARDING:
                    mode = FULLSCREEN;
                    break;
                case MORE_APPS:
                    mode = FULLSCREEN;
                    break;
                case SPLIT_PROMO:
                    mode = FULLSCREEN;
                    break;
                case SPLASH:
                    mode = FULLSCREEN;
                    break;
                case GAME:
                    mode = FULLSCREEN;
                    break;
                case CHORD_MODE:
                    mode = FULLSCREEN;
                    break;
                case GAME_TUTORIAL:
                    mode = FULLSCREEN;
                    break;
                case SPECIAL_OFFER:
                    mode = FULLSCREEN;
                    break;
                case EMPTY:
                    mode = EMPTY;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            return mode;
        }

        private ScreenModeCompanion() {
        }
    }

    /**
     * Single companion instance, used as ScreenMode.Companion.fromScreenType(screen).
     */
    public static final ScreenModeCompanion Companion = new ScreenModeCompanion();

}
