/*
 * Fixes y's type argument to ChordMapper; StatsFactory resolves its second constructor argument
 * with it.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.chords.mapper.ChordMapper;

import f.f.a.a.y;

public final class StatsSourceTypeToken extends y<ChordMapper> {}
