/*
 * PurchaseFlowFactory uses this token for InAppSubscriptionFragment's second argument, which is an
 * AdsManager.
 */
package com.dradario.guitar.di

import com.dradario.guitar.promo.ads.AdsManager
import f.f.a.a.y

class PurchaseFlowCatalogToken : y<AdsManager>()
