/*
 * Builds a new MultiSubscriptionManager on every call, from the Application that b returns for a
 * freshly created AnalyticsApplicationToken.
 */
package com.dradario.guitar.di

import android.app.Activity
import android.app.Application
import f.f.a.a.h_2
import subscriptions.MultiSubscriptionManager

internal object AnalyticsFactory : (h_2, Activity) -> MultiSubscriptionManager {
  override fun invoke(receiver: h_2, it: Activity): MultiSubscriptionManager =
      MultiSubscriptionManager(receiver.a().b<Application>(AnalyticsApplicationToken(),
      null))
}
