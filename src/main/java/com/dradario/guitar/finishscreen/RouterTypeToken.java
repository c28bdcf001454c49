/*
 * Fixes y to ScreenNavigator for the navigator lookup in exit.
 */
package com.dradario.guitar.finishscreen;

import app.navigation.ScreenNavigator;

import f.f.a.a.y;

public final class RouterTypeToken extends y<ScreenNavigator> {
    public RouterTypeToken() {
        super();
    }
}
