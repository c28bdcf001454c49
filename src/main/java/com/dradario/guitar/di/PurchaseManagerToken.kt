/*
 * Holds two empty y subclasses, one over InAppPurchaseManager and one over AdConfigProvider.
 */
package com.dradario.guitar.di

import com.dradario.guitar.domain.inapps.InAppPurchaseManager
import f.f.a.a.y
import com.dradario.guitar.promo.ads.AdConfigProvider

class PurchaseManagerToken : y<InAppPurchaseManager>()

class AdConfigProviderToken : y<AdConfigProvider>()
