/*
 * Empty subclass of y fixed to SessionCounter; AppModuleConfig opens that binder with it.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import shared.lib.ads.core.SessionCounter;

public final class SessionCounterBindToken extends y<SessionCounter> {}
