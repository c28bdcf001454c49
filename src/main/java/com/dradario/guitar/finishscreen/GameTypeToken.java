/*
 * Fixes y to GuitarGame for the game lookup in initGame.
 */
package com.dradario.guitar.finishscreen;

import com.dradario.guitar.GuitarGame;

import f.f.a.a.y;

public final class GameTypeToken extends y<GuitarGame> {
    public GameTypeToken() {
        super();
    }
}
