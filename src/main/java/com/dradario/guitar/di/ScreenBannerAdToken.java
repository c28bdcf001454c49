/*
 * Empty subclass of y fixed to BannerAd, requested by ScreenFactory for setBanner.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import shared.lib.mediation.banner.BannerAd;

public final class ScreenBannerAdToken extends y<BannerAd> {}
