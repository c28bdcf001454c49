/*
 * Fixes y's type argument to ChordPlayer; Bindings pairs it with UserTypeToken and
 * SongStateFactory.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.chordfinder.ChordPlayer;

import f.f.a.a.y;

public final class SongStateTypeToken extends y<ChordPlayer> {}
