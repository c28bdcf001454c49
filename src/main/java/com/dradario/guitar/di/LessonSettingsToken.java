/*
 * y of PackDownloader; gives SongsInteractor's second constructor argument in LessonScreenFactory.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.packs.PackDownloader;

import f.f.a.a.y;

public final class LessonSettingsToken extends y<PackDownloader> {
}
