/*
 * y of GamePreferences; gives SpecialOfferModelImpl's second constructor argument.
 */
package com.dradario.guitar.di;

import lib.core.game.GamePreferences;

import f.f.a.a.y;

public final class PanelTokenB extends y<GamePreferences> {
}
