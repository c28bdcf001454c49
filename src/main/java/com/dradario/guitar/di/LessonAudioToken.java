package com.dradario.guitar.di;

import lib.core.game.GuitarPreferences;

import f.f.a.a.y;

/**
 * The player's preferences (spelled app.Preferences2 here before), not the app.audio type that
 * RepositoryToken uses.
 */
public final class LessonAudioToken extends y<GuitarPreferences> {
}
