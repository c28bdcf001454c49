/*
 * Returns whatever InAppPurchaseManager b gives for a new InAppsDescriptorTokenD and builds
 * nothing itself. The activity is not passed to b.
 */
package com.dradario.guitar.di

import android.app.Activity
import com.dradario.guitar.domain.inapps.InAppPurchaseManager
import f.f.a.a.h_2

internal object BillingProviderFactory : (h_2, Activity) -> InAppPurchaseManager {
  override fun invoke(receiver: h_2, it: Activity): InAppPurchaseManager =
      receiver.a().b<InAppPurchaseManager>(InAppsDescriptorTokenD(), null)
}
