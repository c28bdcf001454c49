/*
 * Hands back the PromoManager that b returns for a new ScoreRepositoryToken. It builds no object
 * and does not read the activity.
 */
package com.dradario.guitar.di

import android.app.Activity
import com.dradario.guitar.promo.PromoManager
import f.f.a.a.h_2

internal object ScoreRepositoryFactory : (h_2, Activity) -> PromoManager {
  override fun invoke(receiver: h_2, it: Activity): PromoManager =
      receiver.a().b<PromoManager>(ScoreRepositoryToken(), null)
}
