/*
 * Names a subclass of y whose type argument is Preferences2.
 */
package com.dradario.guitar.di;

import app.audio.Preferences2;

import f.f.a.a.y;

public final class RepositoryTokenB extends y<Preferences2> {
}
