/*
 * Empty subclass of y fixed to AdsManager; AppModuleConfig opens the AdsManager binder with it.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.promo.ads.AdsManager;

import f.f.a.a.y;

public final class AdsManagerBindToken extends y<AdsManager> {}
