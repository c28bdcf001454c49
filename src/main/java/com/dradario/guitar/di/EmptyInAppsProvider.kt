/*
 * Creates a new BehaviorSubject with no initial value on every call and ignores both arguments, so
 * subscribers receive nothing until a supplier is emitted.
 */
package com.dradario.guitar.di

import android.app.Activity
import com.dradario.inapplibrary.InAppProduct
import f.f.a.a.h_2
import io.reactivex.subjects.BehaviorSubject

internal object EmptyInAppsProvider : (h_2, Activity) -> BehaviorSubject<() -> List<InAppProduct>> {

    override fun invoke(
            receiver: h_2,
            activity: Activity
    ): BehaviorSubject<() -> List<InAppProduct>> = BehaviorSubject.create()

}
