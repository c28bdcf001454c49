/*
 * Fixes y's type argument to AudioEngine; SongStateFactory resolves its only constructor argument
 * with it.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import app.audio.AudioEngine;

public final class SongStateRecordTypeToken extends y<AudioEngine> {}
