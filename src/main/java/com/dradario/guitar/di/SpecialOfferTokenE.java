/*
 * y of SpecialOfferModel; keys the second binder in SpecialOfferBindings.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.ui.specialoffer.SpecialOfferModel;

import f.f.a.a.y;

public final class SpecialOfferTokenE extends y<SpecialOfferModel> {
}
