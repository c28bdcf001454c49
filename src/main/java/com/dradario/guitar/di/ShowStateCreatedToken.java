/*
 * Empty subclass of y fixed to ShowState, the created-type token in that binding.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import ads.source.ShowState;

public final class ShowStateCreatedToken extends y<ShowState> {}
