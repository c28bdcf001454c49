package com.dradario.guitar.di

import android.app.Activity
import com.dradario.moreapps.android.PurchaseFlow
import f.f.a.a.h_2
import f.f.a.a.k_2

internal class MoreAppsProviderFactory(
        private val kodein: h_2,
        private val activity: Activity) : () -> PurchaseFlow {

    /**
     * Calls the lookup again on every invoke, using the activity captured at construction.
     */
    override fun invoke(): PurchaseFlow {
        return k_2.a(
                k_2.b(kodein.a(), ActivityTokenT2l(), activity), MoreAppsTokenT2(), null
        )
    }
}
