/*
 * Fixes y's type argument to ChordDataSource; StatsFactory resolves its first constructor argument
 * with it.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import app.net.chords.ChordDataSource;

public final class StatsRecordTypeToken extends y<ChordDataSource> {}
