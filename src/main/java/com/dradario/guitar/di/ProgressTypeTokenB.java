/*
 * Fixes y's type argument to NoteGuitarProvider; ProviderFactory resolves its first constructor
 * argument with it.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import app.notes.NoteGuitarProvider;

public final class ProgressTypeTokenB extends y<NoteGuitarProvider> {}
