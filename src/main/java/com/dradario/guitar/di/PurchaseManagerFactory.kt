/*
 * Returns the InAppPurchaseManager that b gives for a new PurchaseManagerToken and creates no
 * object of its own.
 */
package com.dradario.guitar.di

import android.app.Activity
import com.dradario.guitar.domain.inapps.InAppPurchaseManager
import f.f.a.a.h_2

internal object PurchaseManagerFactory : (h_2, Activity) -> InAppPurchaseManager {
  override fun invoke(receiver: h_2, it: Activity): InAppPurchaseManager =
      receiver.a().b<InAppPurchaseManager>(PurchaseManagerToken(), null)
}
