package com.dradario.guitar.di

import android.app.Activity
import com.dradario.guitar.promo.special.SplitScreenPromo
import f.f.a.a.h_2
import f.f.a.a.k_2

internal object PromoBannerFactory : (h_2, Activity) -> SplitScreenPromo {
    override fun invoke(di: h_2, activity: Activity): SplitScreenPromo {
        // The navigator is looked up with ActivityTokenU3 paired with this activity, then wrapped.
        val packages = k_2.a(k_2.b(di.a(), ActivityTokenU3(), activity), DataSourceTokenU3(), null)
        return SplitScreenPromo(packages)
    }

}
