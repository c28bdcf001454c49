package com.dradario.guitar.di

import android.app.Activity
import com.dradario.guitar.promo.special.SpecialOfferPromo
import f.f.a.a.h_2
import f.f.a.a.k_2

internal object ProductsProvider : (h_2, Activity) -> SpecialOfferPromo {
    override fun invoke(receiver: h_2, activity: Activity): SpecialOfferPromo =
        with(k_2.b(receiver.a(), ActivityTypeToken(), activity)) {
            k_2.a(this, ProductsTypeToken(), null)
        }
}
