/*
 * Empty subclass of y fixed to Analyst; AdsFactory fetches its analytics source with it.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import f.sdk.analytics.Analyst;

public final class AdsAnalystToken extends y<Analyst> {}
