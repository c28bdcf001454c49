/*
 * y of LevelUpSound; paired with FragmentTokenD and LevelUpSoundFactory there.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.songlist2.LevelUpSound;

import f.f.a.a.y;

public final class ControllerTokenB extends y<LevelUpSound> {
}
