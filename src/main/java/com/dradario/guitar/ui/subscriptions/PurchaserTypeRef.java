package com.dradario.guitar.ui.subscriptions;

import app.billing.BillingManager;
import com.github.salomonbrys.kodein.TypeReference;

/**
 * The subclass fixes BillingManager in its generic superclass, where reflection can read it.
 */
public final class PurchaserTypeRef extends TypeReference<BillingManager> {
}
