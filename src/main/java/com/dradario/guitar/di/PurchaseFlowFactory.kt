package com.dradario.guitar.di

import android.app.Activity
import com.dradario.guitar.dialogs.LifecycleListenerGroup
import com.dradario.guitar.domain.inapps.InAppSubscriptionFragment
import f.f.a.a.h_2
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With

/**
 * Each call builds a new fragment and registers it with a LifecycleListenerGroup.
 */
internal object PurchaseFlowFactory : (h_2, Activity) -> InAppSubscriptionFragment {
  override fun invoke(receiver: h_2, it: Activity): InAppSubscriptionFragment {
    // Both dependencies come from factories that take this activity as their argument.
    val instance = InAppSubscriptionFragment(
        receiver.a().With(ActivityTokenForPurchaseFlow(), it).Instance(PurchaseFlowSoundToken(), null),
        receiver.a().With(ActivityTokenForPurchaseCatalog(), it).Instance(PurchaseFlowCatalogToken(), null))
    // Registers the new fragment with the shared listener group.
    receiver.a().b<LifecycleListenerGroup>(PurchaseFlowListenerToken(), null).addListener(instance)
    // The returned object is the one just registered, so the group and the caller share it.
    return instance
  }
}
