/*
 * y of PlaybackListenerRegistry; gives SongsInteractor's seventh and last argument.
 */
package com.dradario.guitar.di;

import app.net.playback.PlaybackListenerRegistry;

import f.f.a.a.y;

public final class LessonScoreToken extends y<PlaybackListenerRegistry> {
}
