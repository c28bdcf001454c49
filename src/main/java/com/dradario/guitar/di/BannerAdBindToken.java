/*
 * Empty subclass of y fixed to BannerAd; AppModuleConfig opens the banner binder with it.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import shared.lib.mediation.banner.BannerAd;

public final class BannerAdBindToken extends y<BannerAd> {}
