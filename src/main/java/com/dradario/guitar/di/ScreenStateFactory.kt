/*
 * Builds an InterstitialInterceptor from the activity itself, the object Kodein resolves for
 * TrackerToken with the activity curried under ActivityTokenS3, and the value di.a().b returns for
 * BillingServiceInstanceToken.
 */
package com.dradario.guitar.di

import android.app.Activity
import com.dradario.guitar.promo.interstitial.InterstitialInterceptor
import f.f.a.a.h_2
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With

internal object ScreenStateFactory : (h_2, Activity) -> InterstitialInterceptor {

    override fun invoke(di: h_2, activity: Activity): InterstitialInterceptor {

        val trackerProvider = di.a().With(ActivityTokenS3(), activity).Instance(TrackerToken(), null)

        val billingServiceProvider = di.a().b(BillingServiceInstanceToken(), null)

        return InterstitialInterceptor(activity, trackerProvider, billingServiceProvider)
    }

}
