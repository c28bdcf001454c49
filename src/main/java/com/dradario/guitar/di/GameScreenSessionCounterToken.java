/*
 * Empty subclass of y fixed to SessionCounter, requested by GameScreenFactory for the AdManager.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import shared.lib.ads.core.SessionCounter;

public final class GameScreenSessionCounterToken extends y<SessionCounter> {}
