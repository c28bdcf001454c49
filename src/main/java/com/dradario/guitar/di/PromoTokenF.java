/*
 * y of PromoCloseListener; sixth argument, looked up with the activity and a tag.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.promo2.PromoCloseListener;

import f.f.a.a.y;

public final class PromoTokenF extends y<PromoCloseListener> {
}
