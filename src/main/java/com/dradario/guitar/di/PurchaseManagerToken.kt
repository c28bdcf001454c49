package com.dradario.guitar.di

import com.dradario.guitar.domain.inapps.InAppPurchaseManager
import f.f.a.a.y

/**
 * PurchaseManagerFactory passes this token. BillingProviderFactory passes InAppsDescriptorTokenD
 * instead.
 */
class PurchaseManagerToken : y<InAppPurchaseManager>()
