/*
 * Fixes y's type argument to ChordRepository; Bindings pairs it with StatsTypeToken and
 * StatsFactory.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import app.chords.ChordRepository;

public final class RewardsTypeToken extends y<ChordRepository> {}
