package com.dradario.guitar.morepromo

import android.content.Context
import com.dradario.moreapps.android.MoreAppsFragment
import com.dradario.promo.crosspromo.CrossPromo

/**
 * The more-apps screen (MORE_APPS) inside the main activity: the more-apps fragment with the
 * cross-promo opener it needs set before it attaches.
 */
class PromoFragment : MoreAppsFragment() {

    override fun onAttach(context: Context) {
        crossPromo = CrossPromo(context)
        super.onAttach(context)
    }
}
