/*
 * Empty subclass of y fixed to AdsManager, the created-type token in that binding.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.promo.ads.AdsManager;

import f.f.a.a.y;

public final class AdsManagerCreatedToken extends y<AdsManager> {}
