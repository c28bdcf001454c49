/*
 * Fills a new PromoHandlerCollection with each PromoFlowStep in the list Kodein resolves for
 * PromoHandlersListToken under the tag TAG_CUSTOM_PROMO_HANDLERS, with the activity curried via
 * ActivityTokenT3.
 */
package com.dradario.guitar.di

import android.app.Activity
import lib.core.promos.engine.flow.PromoHandlerCollection
import f.f.a.a.h_2
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With

internal object PromoHandlerCollectionFactory : (h_2, Activity) -> PromoHandlerCollection {
    override fun invoke(di: h_2, activity: Activity): PromoHandlerCollection {
        val promoHandlerList = di.a().With(ActivityTokenT3(), activity).Instance(
                PromoHandlersListToken(),
                "TAG_CUSTOM_PROMO_HANDLERS"
        )
        val collection = PromoHandlerCollection()

        // Steps are added in list order; an empty list yields an empty collection.
        promoHandlerList.forEach { collection.addHandler(it) }
        return collection
    }

}
