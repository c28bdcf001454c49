package com.dradario.guitar.di;

import app.Preferences2;

import f.f.a.a.y;

/**
 * This is app.Preferences2, not the app.audio type that RepositoryToken uses.
 */
public final class LessonAudioToken extends y<Preferences2> {
}
