/*
 * Empty subclass of y fixed to BannerAd, the created-type token in that binding.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import shared.lib.mediation.banner.BannerAd;

public final class BannerAdCreatedToken extends y<BannerAd> {}
