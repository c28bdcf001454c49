/*
 * y of LevelUpSound; keys the fourth binder in MainScreenBindings.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.songlist2.LevelUpSound;

import f.f.a.a.y;

public final class ControllerToken extends y<LevelUpSound> {
}
