/*
 * Enumerates the app's screens, each tagged with whether it is a native screen. isEmpty tests for
 * EMPTY.
 */
package app.screens;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Screen2 {
    /**
     * Entries passing mask 1 come out native despite the false argument, so SPLASH is native.
     * GAME, GAME_TUTORIAL and CHORD_MODE use the one-argument constructor and stay non-native.
     */
    EMPTY(false, 1, null),
    SPLASH(false, 1, null),
    FREE_PLAY(false, 1, null),
    SONG_BOOK(false, 1, null),
    ONBOARDING(false, 1, null),
    GAME_TUTORIAL(false),
    GAME(false),
    LEARN_CHORDS(false, 1, null),
    LEARN_SOLOS(false, 1, null),
    MORE_APPS(false, 1, null),
    SPLIT_PROMO(false, 1, null),
    CHORD_MODE(false),
    SPECIAL_OFFER(false, 1, null);

    private final boolean isNativeScreen;

    public final boolean isEmpty() {
        return this == EMPTY;
    }

    public final boolean isNativeScreen() {
        return isNativeScreen;
    }

    Screen2(boolean z) {
        isNativeScreen = z;
    }

    // Bit 1 of the mask makes the screen native by default
    Screen2(boolean z, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : z);
    }
}
