/*
 * Empty subclass of y fixed to RewardedVideoAd; AppModuleConfig opens that binder with it.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import shared.lib.mediation.fullscreen.RewardedVideoAd;

public final class RewardedVideoAdBindToken extends y<RewardedVideoAd> {}
