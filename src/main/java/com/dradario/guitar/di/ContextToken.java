/*
 * y of Context; SpecialOfferViewFactory resolves it to build OfferTextMapper.
 */
package com.dradario.guitar.di;

import android.content.Context;

import f.f.a.a.y;

public final class ContextToken extends y<Context> {
}
