/*
 * Empty subclass of y fixed to RewardedVideoAd, requested by GameScreenFactory for the AdManager.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import shared.lib.mediation.fullscreen.RewardedVideoAd;

public final class GameScreenRewardedVideoAdToken extends y<RewardedVideoAd> {}
