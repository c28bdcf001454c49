/*
 * Names a subclass of y whose type argument is BillingManager.
 */
package com.dradario.guitar.di;

import app.billing.BillingManager;

import f.f.a.a.y;

public final class ProfileRepositoryToken extends y<BillingManager> {
}
