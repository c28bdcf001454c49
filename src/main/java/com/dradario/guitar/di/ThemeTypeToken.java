/*
 * Fixes y's type argument to BassAudioPlayer; it is the second token beside CoinsFactory.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.audio.BassAudioPlayer;

import f.f.a.a.y;

public final class ThemeTypeToken extends y<BassAudioPlayer> {}
