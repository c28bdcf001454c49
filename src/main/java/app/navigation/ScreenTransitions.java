/*
 * Chooses push or pop for a navigation step. Going to SONG_BOOK pushes only from ONBOARDING or
 * EMPTY, and from any other screen, such as GAME, it pops. Every other target pushes.
 */
package app.navigation;

import app.screens.Screen2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScreenTransitions {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public final NavigationAction resolve(Screen2 from, Screen2 to) {
            if (Screen2.SONG_BOOK == to) {
                return Screen2.ONBOARDING == from || Screen2.EMPTY == from ? NavigationAction.PUSH : NavigationAction.POP;
            } else {
                return NavigationAction.PUSH;
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
