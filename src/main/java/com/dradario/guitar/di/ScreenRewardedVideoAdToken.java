/*
 * Empty subclass of y fixed to RewardedVideoAd, requested by ScreenFactory for setRewardedVideo.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import shared.lib.mediation.fullscreen.RewardedVideoAd;

public final class ScreenRewardedVideoAdToken extends y<RewardedVideoAd> {}
