/*
 * y of GameSettings; gives SongsInteractor's fourth constructor argument in LessonScreenFactory.
 */
package com.dradario.guitar.di;

import app.billing.GameSettings;

import f.f.a.a.y;

public final class LessonProgressToken extends y<GameSettings> {
}
