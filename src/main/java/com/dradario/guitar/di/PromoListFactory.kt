/*
 * Returns a list of two PromoFlowHandler entries, in fixed order: first the value Kodein resolves
 * for PromoBannerToken with the activity curried under FirstPromoActivityToken, then the value for
 * PromoInterstitialToken under SecondPromoActivityToken.
 */
package com.dradario.guitar.di

import android.app.Activity
import com.dradario.guitar.promo2.PromoFlowHandler
import f.f.a.a.h_2
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With

internal object PromoListFactory : (h_2, Activity) -> List<PromoFlowHandler> {

    override fun invoke(di: h_2, activity: Activity): List<PromoFlowHandler> {

        return listOf(
                di.a().With(FirstPromoActivityToken(), activity).Instance(
                        PromoBannerToken(), null),
                di.a().With(SecondPromoActivityToken(), activity).Instance(
                        PromoInterstitialToken(), null)
        )
    }
}
