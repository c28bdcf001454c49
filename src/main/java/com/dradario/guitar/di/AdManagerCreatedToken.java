/*
 * Empty subclass of y fixed to AdManager, the created-type token in the AdManager binding.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import shared.lib.ads.core.AdManager;

public final class AdManagerCreatedToken extends y<AdManager> {}
