/*
 * Fixes y's type argument to DbChordRepository; it is the second token beside StatsFactory.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.chord.data.DbChordRepository;

import f.f.a.a.y;

public final class StatsTypeToken extends y<DbChordRepository> {}
