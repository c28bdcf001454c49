/*
 * Empty subclass of y fixed to AdConfigProvider; AppModuleConfig opens that binder with it.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.promo.ads.AdConfigProvider;

import f.f.a.a.y;

public final class AdConfigProviderBindToken extends y<AdConfigProvider> {}
