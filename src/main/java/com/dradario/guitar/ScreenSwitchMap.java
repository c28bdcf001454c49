/*
 * Lookup table indexed by Screen2 ordinal, giving GAME_TUTORIAL 1, GAME 2 and CHORD_MODE 3, while
 * every other screen stays 0.
 */
package com.dradario.guitar;

import app.screens.Screen2;

public final class ScreenSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[Screen2.values().length];

    static {
        $EnumSwitchMapping$0[Screen2.GAME_TUTORIAL.ordinal()] = 1;
        $EnumSwitchMapping$0[Screen2.GAME.ordinal()] = 2;
        $EnumSwitchMapping$0[Screen2.CHORD_MODE.ordinal()] = 3;
    }
}
