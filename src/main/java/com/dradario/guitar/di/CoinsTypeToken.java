/*
 * Fixes y's type argument to NoteGuitarProvider; Bindings pairs it with LessonsTypeToken and
 * LessonsFactory.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import app.notes.NoteGuitarProvider;

public final class CoinsTypeToken extends y<NoteGuitarProvider> {}
