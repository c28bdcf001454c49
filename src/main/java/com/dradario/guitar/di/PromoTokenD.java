/*
 * y of OfferTextMapper; fourth SpecialOfferPurchasePresenter argument, looked up without the
 * activity.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.ui.specialoffer.OfferTextMapper;

import f.f.a.a.y;

public final class PromoTokenD extends y<OfferTextMapper> {
}
