package com.dradario.guitar.di;

import app.audio.Preferences2;

import f.f.a.a.y;

/**
 * Empty subclass keeps Preferences2 as a type argument readable at runtime.
 */
public final class ResourceLoaderToken extends y<Preferences2> {
}
