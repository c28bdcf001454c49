package com.dradario.guitar.di

import android.app.Activity
import com.dradario.guitar.promo.special.SpecialOfferPromo
import f.f.a.a.h_2
import f.f.a.a.k_2

internal object PromoInterstitialFactory : (h_2, Activity) -> SpecialOfferPromo {
    override fun invoke(di: h_2, activity: Activity): SpecialOfferPromo {
        // Mirrors PromoBannerFactory, but goes through ActivityTokenV3 and DataSourceTokenV3.
        val packages = k_2.a(
                k_2.b(di.a(), ActivityTokenV3(), activity), DataSourceTokenV3(), null
        )
        return SpecialOfferPromo(packages)
    }

}
