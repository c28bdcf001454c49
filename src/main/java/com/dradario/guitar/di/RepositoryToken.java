/*
 * y of app.audio Preferences2; keys the third binder in MainScreenBindings.
 */
package com.dradario.guitar.di;

import app.audio.Preferences2;

import f.f.a.a.y;

public final class RepositoryToken extends y<Preferences2> {
}
