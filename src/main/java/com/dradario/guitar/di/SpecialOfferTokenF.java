/*
 * y of OfferTextMapper; keys the third binder in SpecialOfferBindings.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.ui.specialoffer.OfferTextMapper;

import f.f.a.a.y;

public final class SpecialOfferTokenF extends y<OfferTextMapper> {
}
