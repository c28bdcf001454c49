/*
 * Empty subclass of y fixed to BannerAd, requested by GameScreenFactory for the AdManager.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import shared.lib.mediation.banner.BannerAd;

public final class GameScreenBannerAdToken extends y<BannerAd> {}
