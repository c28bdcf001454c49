/*
 * Fixes y's type argument to ChordPlayer; SessionFactory resolves its second constructor argument
 * with it.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.chordfinder.ChordPlayer;

import f.f.a.a.y;

public final class SessionStateTypeToken extends y<ChordPlayer> {}
