/*
 * Produces a SpecialOfferPromo: the activity goes through With under ActivityTypeToken, then
 * Instance is called with ProductsTypeToken and a null tag.
 */
package com.dradario.guitar.di

import android.app.Activity
import com.dradario.guitar.promo.special.SpecialOfferPromo
import f.f.a.a.h_2
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With

internal object ProductsProvider : (h_2, Activity) -> SpecialOfferPromo {
    override fun invoke(receiver: h_2, activity: Activity): SpecialOfferPromo =
        with(receiver.a().With(ActivityTypeToken(), activity)) {
            this.Instance(ProductsTypeToken(), null)
        }
}
