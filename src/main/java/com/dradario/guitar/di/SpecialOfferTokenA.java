/*
 * y of SpecialOfferPurchasePresenter; carried in the first d with SpecialOfferScreenFactory.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.ui.specialoffer.SpecialOfferPurchasePresenter;

import f.f.a.a.y;

public final class SpecialOfferTokenA extends y<SpecialOfferPurchasePresenter> {
}
