/*
 * y of ScreenNavigator; third SpecialOfferPurchasePresenter argument, looked up with the activity.
 */
package com.dradario.guitar.di;

import app.navigation.ScreenNavigator;

import f.f.a.a.y;

public final class PromoTokenC extends y<ScreenNavigator> {
}
