/*
 * Fixes y's type argument to FinderModel; Bindings pairs it with SongProviderTypeToken and
 * ProviderFactory.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.chordfinder.FinderModel;

import f.f.a.a.y;

public final class ProgressTypeToken extends y<FinderModel> {}
