/*
 * Fixes y's type argument to ChordPlayer; it is the second token beside SongStateFactory.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.chordfinder.ChordPlayer;

import f.f.a.a.y;

public final class UserTypeToken extends y<ChordPlayer> {}
