/*
 * Empty subclass of y fixed to InterstitialAd, the created-type token in that binding.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import shared.lib.mediation.fullscreen.InterstitialAd;

public final class InterstitialAdCreatedToken extends y<InterstitialAd> {}
