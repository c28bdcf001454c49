package com.dradario.guitar.di

import android.app.Activity
import com.dradario.inapplibrary.InAppProduct
import f.f.a.a.h_2
import g.a.h0.a

/**
 * Same signature as InAppsBehaviourProvider, but reads nothing from the receiver or activity.
 */
internal object EmptyInAppsProvider : (h_2, Activity) -> a<() -> List<InAppProduct>> {

    override fun invoke(
            receiver: h_2,
            activity: Activity
    ): a<() -> List<InAppProduct>> = a.x0()

}
