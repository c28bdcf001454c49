/*
 * Fixes y's type argument to FinderModel; SessionFactory resolves its first constructor argument
 * with it.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.chordfinder.FinderModel;

import f.f.a.a.y;

public final class SessionTypeToken extends y<FinderModel> {}
