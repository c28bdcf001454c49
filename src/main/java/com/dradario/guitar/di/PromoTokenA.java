/*
 * y of BillingManager; first SpecialOfferPurchasePresenter argument, looked up with the activity.
 */
package com.dradario.guitar.di;

import app.billing.BillingManager;

import f.f.a.a.y;

public final class PromoTokenA extends y<BillingManager> {
}
