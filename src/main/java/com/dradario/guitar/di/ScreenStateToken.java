/*
 * y of SongsInteractor; paired with LessonScreenFactory, which returns that type.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.songlist2.SongsInteractor;

import f.f.a.a.y;

public final class ScreenStateToken extends y<SongsInteractor> {
}
