/*
 * Fixes y's type argument to FinderPresenterImpl; it is the second token beside SessionFactory.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.chordfinder.FinderPresenterImpl;

import f.f.a.a.y;

public final class SongsTypeToken extends y<FinderPresenterImpl> {}
