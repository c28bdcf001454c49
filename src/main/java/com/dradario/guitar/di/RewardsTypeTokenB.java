/*
 * Fixes y's type argument to ChordRepository; ProviderFactory resolves its second constructor
 * argument with it.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import app.chords.ChordRepository;

public final class RewardsTypeTokenB extends y<ChordRepository> {}
