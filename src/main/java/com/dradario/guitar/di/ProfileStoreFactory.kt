package com.dradario.guitar.di

import android.app.Activity
import app.billing.GameSettings
import com.dradario.guitar.purchase.PurchaseSwitch
import f.f.a.a.h_2
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With

internal object ProfileStoreFactory : (h_2, Activity) -> PurchaseSwitch {
  /**
   * Only the BillingManager lookup receives the activity. The GameSettings lookup is made without
   * it.
   */
  override fun invoke(receiver: h_2, it: Activity): PurchaseSwitch {
    // The second dependency comes from a factory that takes this activity as its argument.
    return PurchaseSwitch(receiver.a().b<GameSettings>(ProfileStoreSubscriptionToken(), null),
        receiver.a().With(ActivityTokenForProfileStore(), it).Instance(ProfileStoreCatalogToken(), null))
  }
}
