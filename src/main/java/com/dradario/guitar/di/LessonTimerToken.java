/*
 * y of ApiClient; gives SongsInteractor's fifth constructor argument in LessonScreenFactory.
 */
package com.dradario.guitar.di;

import app.net.ApiClient;

import f.f.a.a.y;

public final class LessonTimerToken extends y<ApiClient> {
}
