/*
 * Chooses an event filter either by a control-group flag or by screen, mapping each screen to
 * pass-all, completion-only or block-all. All access is through the Companion held in INSTANCE.
 */
package com.dradario.guitar.promo2;

import app.screens.Screen2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenAdPolicyFactory {

    public static final Companion INSTANCE = new Companion();

    public static final class Companion {

        private Companion() {}

        public final EventFilter select(boolean controlGroup) {
            // The control group gets the block-all filter; everyone else gets pass-all.
            return controlGroup ? EventFilter.BlockAllFilter.INSTANCE : EventFilter.PassAllFilter.INSTANCE;
        }

        public final EventFilter forScreen(Screen2 screen) {
            Intrinsics.checkNotNullParameter(screen, "screen");
            // Every listed case returns, so only a screen value not covered here reaches the throw
            // below.
            switch (screen) {
                case SONG_BOOK:
                case FREE_PLAY:
                case LEARN_SOLOS:
                case LEARN_CHORDS:
                case SPLASH:
                    return EventFilter.PassAllFilter.INSTANCE;

                case GAME_TUTORIAL:
                case GAME:
                case CHORD_MODE:
                    return EventFilter.CompletionEventFilter.INSTANCE;

                case EMPTY:
                case SPLIT_PROMO:
                case SPECIAL_OFFER:
                case MORE_APPS:
                case ONBOARDING:
                    return EventFilter.BlockAllFilter.INSTANCE;
            }
            throw new NoWhenBranchMatchedException();
        }

        // Bit 0 of the mask requests the default value (false) for controlGroup.
        public static EventFilter selectDefault(Companion instance, boolean controlGroup, int mask, Object marker) {
            // Example: selectDefault(INSTANCE, true, 1, null) ignores true and returns pass-all,
            // while mask 0 keeps true and returns block-all; marker is never read.
            if ((mask & 1) != 0) {
                controlGroup = false;
            }

            return instance.select(controlGroup);
        }
    }
}
