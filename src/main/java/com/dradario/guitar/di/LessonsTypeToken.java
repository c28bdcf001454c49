/*
 * Fixes y's type argument to NotesRepository; it is the second token beside LessonsFactory.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.notes.NotesRepository;

import f.f.a.a.y;

public final class LessonsTypeToken extends y<NotesRepository> {}
