/*
 * y of MusicPlayerManager; paired with ContextViewFactory in MainScreenBindings' third q.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.audio.MusicPlayerManager;

import f.f.a.a.y;

public final class ThemeToken extends y<MusicPlayerManager> {
}
