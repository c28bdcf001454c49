/*
 * Empty subclass of y fixed to ShowState, naming the type ControllerFactory requests.
 */
package com.dradario.guitar.di;

import f.f.a.a.y;

import ads.source.ShowState;

public final class ControllerShowStateToken extends y<ShowState> {}
