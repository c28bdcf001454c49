package com.dradario.guitar.di

import android.app.Activity
import app.billing.GameSettings
import com.dradario.guitar.purchase.PurchaseSwitch
import f.f.a.a.h_2
import f.f.a.a.k_2

internal object ProfileStoreFactory : (h_2, Activity) -> PurchaseSwitch {
  /**
   * Only the BillingManager lookup receives the activity. The GameSettings lookup is made without
   * it.
   */
  override fun invoke(receiver: h_2, it: Activity): PurchaseSwitch {
    // The second dependency comes from a factory that takes this activity as its argument.
    return PurchaseSwitch(receiver.a().b<GameSettings>(ProfileStoreSubscriptionToken(), null),
        k_2.a(k_2.b(receiver.a(), ActivityTokenForProfileStore(), it), ProfileStoreCatalogToken(), null))
  }
}
