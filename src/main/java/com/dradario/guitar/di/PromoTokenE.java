/*
 * y of AskAgainTextFormatter; fifth SpecialOfferPurchasePresenter argument, looked up with the
 * activity.
 */
package com.dradario.guitar.di;

import com.dradario.guitar.askagain.AskAgainTextFormatter;

import f.f.a.a.y;

public final class PromoTokenE extends y<AskAgainTextFormatter> {
}
