/*
 * Ignores the activity and returns the result of calling b on receiver.a() with an
 * InAppsSubjectTypeToken and a fixed tag.
 */
package com.dradario.guitar.di

import android.app.Activity
import com.dradario.inapplibrary.InAppProduct
import f.f.a.a.h_2
import io.reactivex.subjects.BehaviorSubject

internal object InAppsBehaviourProvider : (h_2, Activity) -> BehaviorSubject<() -> List<InAppProduct>> {

    override fun invoke(
        receiver: h_2,
        activity: Activity
    ): BehaviorSubject<() -> List<InAppProduct>> = with(receiver.a()) {
        // SubscriptionConfigProvider passes this same tag with InAppsSubjectTypeToken2, whose type
        // argument is identical.
        b(InAppsSubjectTypeToken(), "TAG_IN_APPS_BEHAVIOUR_SUBJECT")
    }

}
