/*
 * Empty subclass of y fixed to RewardedVideoAd, the created-type token in that binding.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import shared.lib.mediation.fullscreen.RewardedVideoAd;

public final class RewardedVideoAdCreatedToken extends y<RewardedVideoAd> {}
