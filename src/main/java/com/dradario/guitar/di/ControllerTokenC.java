/*
 * Names a subclass of y whose type argument is LevelUpSound.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.songlist2.LevelUpSound;

import f.f.a.a.y;

public final class ControllerTokenC extends y<LevelUpSound> {
}
