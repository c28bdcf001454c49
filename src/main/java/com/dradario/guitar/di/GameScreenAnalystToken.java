/*
 * Empty subclass of y fixed to Analyst; GameScreenFactory fetches its analytics source with it.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import f.sdk.analytics.Analyst;

public final class GameScreenAnalystToken extends y<Analyst> {}
