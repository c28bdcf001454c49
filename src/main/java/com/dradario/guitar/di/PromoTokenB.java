/*
 * y of SpecialOfferModel; second SpecialOfferPurchasePresenter argument, looked up without the
 * activity.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.ui.specialoffer.SpecialOfferModel;

import f.f.a.a.y;

public final class PromoTokenB extends y<SpecialOfferModel> {
}
