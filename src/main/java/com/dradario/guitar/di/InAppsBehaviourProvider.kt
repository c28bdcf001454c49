package com.dradario.guitar.di

import android.app.Activity
import com.dradario.inapplibrary.InAppProduct
import f.f.a.a.h_2
import g.a.h0.a

internal object InAppsBehaviourProvider : (h_2, Activity) -> a<() -> List<InAppProduct>> {

    override fun invoke(
        receiver: h_2,
        activity: Activity
    ): a<() -> List<InAppProduct>> = with(receiver.a()) {
        // Same tag that SubscriptionConfigProvider passes with InAppsSubjectTypeToken2, which has
        // this type argument.
        b(InAppsSubjectTypeToken(), "TAG_IN_APPS_BEHAVIOUR_SUBJECT")
    }

}
