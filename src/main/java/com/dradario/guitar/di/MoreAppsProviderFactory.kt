/*
 * Holds di and an activity as a no-argument function; every invoke resolves a PurchaseFlow through
 * Kodein With on ActivityTokenT2l and Instance on MoreAppsTokenT2, so results are not cached here.
 */
package com.dradario.guitar.di

import android.app.Activity
import com.dradario.moreapps.android.PurchaseFlow
import f.f.a.a.h_2
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With

internal class MoreAppsProviderFactory(
        private val kodein: h_2,
        private val activity: Activity) : () -> PurchaseFlow {

    override fun invoke(): PurchaseFlow {
        return kodein.a().With(ActivityTokenT2l(), activity).Instance(
                MoreAppsTokenT2(), null
        )
    }
}
