/*
 * Empty subclass of y fixed to InterstitialAd; AppModuleConfig opens that binder with it.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import shared.lib.mediation.fullscreen.InterstitialAd;

public final class InterstitialAdBindToken extends y<InterstitialAd> {}
