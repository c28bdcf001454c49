/*
 * y of SpecialOfferModelImpl; carried in the second d with SpecialOfferPanelFactory.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.ui.specialoffer.SpecialOfferModelImpl;

import f.f.a.a.y;

public final class SpecialOfferTokenB extends y<SpecialOfferModelImpl> {
}
