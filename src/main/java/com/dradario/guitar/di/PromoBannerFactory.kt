/*
 * Builds a new SplitScreenPromo on every call from the object Kodein resolves for
 * DataSourceTokenU3 with the activity curried under ActivityTokenU3.
 */
package com.dradario.guitar.di

import android.app.Activity
import com.dradario.guitar.promo.special.SplitScreenPromo
import f.f.a.a.h_2
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With

internal object PromoBannerFactory : (h_2, Activity) -> SplitScreenPromo {
    override fun invoke(di: h_2, activity: Activity): SplitScreenPromo {
        val packages = di.a().With(ActivityTokenU3(), activity).Instance(DataSourceTokenU3(), null)
        return SplitScreenPromo(packages)
    }

}
