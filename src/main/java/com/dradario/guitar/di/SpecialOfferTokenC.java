/*
 * y of OfferTextMapper; carried in the third d with SpecialOfferViewFactory.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.ui.specialoffer.OfferTextMapper;

import f.f.a.a.y;

public final class SpecialOfferTokenC extends y<OfferTextMapper> {
}
