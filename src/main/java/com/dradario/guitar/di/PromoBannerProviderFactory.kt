/*
 * Returns the SplitScreenPromo Kodein resolves for PromoBannerTokenW3, with the activity curried
 * under ActivityTokenW3, rather than constructing one as PromoBannerFactory does.
 */
package com.dradario.guitar.di

import android.app.Activity
import com.dradario.guitar.promo.special.SplitScreenPromo
import f.f.a.a.h_2
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With

internal object PromoBannerProviderFactory : (h_2, Activity) -> SplitScreenPromo {
    override fun invoke(di: h_2, activity: Activity): SplitScreenPromo =
            di.a().With(ActivityTokenW3(), activity).Instance(PromoBannerTokenW3(), null)
}
