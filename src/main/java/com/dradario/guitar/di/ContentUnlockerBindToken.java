/*
 * Empty subclass of y fixed to ContentUnlocker; AppModuleConfig opens that binder with it.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import app.unlock.ContentUnlocker;

public final class ContentUnlockerBindToken extends y<ContentUnlocker> {}
