/*
 * Empty subclass of y fixed to InterstitialAd, requested by ScreenFactory for setInterstitial.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import shared.lib.mediation.fullscreen.InterstitialAd;

public final class ScreenInterstitialAdToken extends y<InterstitialAd> {}
