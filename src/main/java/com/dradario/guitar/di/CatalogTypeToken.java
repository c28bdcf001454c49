/*
 * Fixes y's type argument to FinderPresenter; it is the first token registered in Bindings.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.chordfinder.FinderPresenter;

import f.f.a.a.y;

public final class CatalogTypeToken extends y<FinderPresenter> {}
