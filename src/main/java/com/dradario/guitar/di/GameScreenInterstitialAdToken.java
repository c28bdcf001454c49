/*
 * Empty subclass of y fixed to InterstitialAd, requested by GameScreenFactory for the AdManager.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import shared.lib.mediation.fullscreen.InterstitialAd;

public final class GameScreenInterstitialAdToken extends y<InterstitialAd> {}
