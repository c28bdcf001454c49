package com.dradario.guitar.di

import android.app.Activity
import com.dradario.guitar.promo2.PromoFlowHandler
import f.f.a.a.h_2
import f.f.a.a.k_2

internal object PromoListFactory : (h_2, Activity) -> List<PromoFlowHandler> {

    override fun invoke(di: h_2, activity: Activity): List<PromoFlowHandler> {

        // The order is fixed: banner first, interstitial second. Each is looked up with its own
        // Activity token paired with activity.
        return listOf(
                k_2.a(k_2.b(di.a(), FirstPromoActivityToken(), activity),
                        PromoBannerToken(), null),
                k_2.a(k_2.b(di.a(), SecondPromoActivityToken(), activity),
                        PromoInterstitialToken(), null)
        )
    }
}
