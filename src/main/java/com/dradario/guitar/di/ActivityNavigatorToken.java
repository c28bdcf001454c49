package com.dradario.guitar.di;

import com.dradario.guitar.audio.MusicPlayerManager;

import f.f.a.a.y;

/**
 * Empty subclass keeps MusicPlayerManager as a type argument readable at runtime.
 */
public final class ActivityNavigatorToken extends y<MusicPlayerManager> {
}
