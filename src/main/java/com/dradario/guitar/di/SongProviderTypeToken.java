/*
 * Fixes y's type argument to FinderModelImpl; it is the second token beside ProviderFactory.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.chordfinder.FinderModelImpl;

import f.f.a.a.y;

public final class SongProviderTypeToken extends y<FinderModelImpl> {}
