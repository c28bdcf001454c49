/*
 * Empty subclass of y fixed to AdManager; AppModuleConfig opens the AdManager binder with it.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import shared.lib.ads.core.AdManager;

public final class AdManagerBindToken extends y<AdManager> {}
