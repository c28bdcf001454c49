/*
 * Builds a new SpecialOfferPromo on every call from the object Kodein resolves for
 * DataSourceTokenV3 with the activity curried under ActivityTokenV3, matching PromoBannerFactory's
 * shape.
 */
package com.dradario.guitar.di

import android.app.Activity
import com.dradario.guitar.promo.special.SpecialOfferPromo
import f.f.a.a.h_2
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With

internal object PromoInterstitialFactory : (h_2, Activity) -> SpecialOfferPromo {
    override fun invoke(di: h_2, activity: Activity): SpecialOfferPromo {
        val packages = di.a().With(ActivityTokenV3(), activity).Instance(
                DataSourceTokenV3(), null
        )
        return SpecialOfferPromo(packages)
    }

}
