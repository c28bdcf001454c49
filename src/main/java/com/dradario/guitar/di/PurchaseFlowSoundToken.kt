/*
 * PurchaseFlowFactory uses this token for InAppSubscriptionFragment's first argument, which is a
 * BillingManager.
 */
package com.dradario.guitar.di

import app.billing.BillingManager
import f.f.a.a.y

class PurchaseFlowSoundToken : y<BillingManager>()
