/*
 * Empty subclass of y fixed to AdManager, naming the type ControllerFactory requests.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import shared.lib.ads.core.AdManager;

public final class ControllerAdManagerToken extends y<AdManager> {}
