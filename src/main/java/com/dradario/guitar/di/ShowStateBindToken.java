/*
 * Empty subclass of y fixed to ShowState; AppModuleConfig opens that binder with it.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import ads.source.ShowState;

public final class ShowStateBindToken extends y<ShowState> {}
