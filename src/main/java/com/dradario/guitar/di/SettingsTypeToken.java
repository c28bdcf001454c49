/*
 * Fixes y's type argument to AudioEngine; Bindings pairs it with ThemeTypeToken and CoinsFactory.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import app.audio.AudioEngine;

public final class SettingsTypeToken extends y<AudioEngine> {}
