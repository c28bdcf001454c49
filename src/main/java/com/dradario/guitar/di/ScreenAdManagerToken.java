/*
 * Empty subclass of y fixed to AdManager, naming the type ScreenFactory passes to AdsManager.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import shared.lib.ads.core.AdManager;

public final class ScreenAdManagerToken extends y<AdManager> {}
