package com.dradario.guitar.di

import android.app.Activity
import com.dradario.guitar.promo.special.SplitScreenPromo
import f.f.a.a.h_2
import f.f.a.a.k_2

internal object PromoBannerProviderFactory : (h_2, Activity) -> SplitScreenPromo {
    /**
     * Looks up SplitScreenPromo through PromoBannerTokenW3 instead of constructing it the way
     * PromoBannerFactory does.
     */
    override fun invoke(di: h_2, activity: Activity): SplitScreenPromo =
            k_2.a(k_2.b(di.a(), ActivityTokenW3(), activity), PromoBannerTokenW3(), null)
}
