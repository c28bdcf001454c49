/*
 * y of SongRepository; gives SongsInteractor's first constructor argument in LessonScreenFactory.
 */
package com.dradario.guitar.di;

import app.songs.SongRepository;

import f.f.a.a.y;

public final class LessonRepositoryToken extends y<SongRepository> {
}
