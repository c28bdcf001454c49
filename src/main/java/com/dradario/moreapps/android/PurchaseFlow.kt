package com.dradario.moreapps.android

import android.app.Activity
import com.dradario.moreapps.android.repository.AndroidAppsRepository
import com.dradario.moreapps.model.entity.App
import com.dradario.moreapps.model.entity.MoreAppsFeature
import com.dradario.promo.crosspromo.CrossPromo
import com.dradario.promo.crosspromo.CrossPromoApp
import com.dradario.promo.crosspromo.CrossPromoLink
import core.shared.moreapps.MoreAppsResolver
import java.lang.ref.WeakReference

/**
 * Where a more-apps choice leads: a tapped card opens that app (its store page when it is not
 * installed); a purchase request goes to [onPurchase], which the host overrides.
 */
open class PurchaseFlow(
    activity: Activity,
    val feature: MoreAppsFeature?,
    private val crossPromo: CrossPromo
) : MoreAppsResolver {
    private var activityRef = WeakReference(activity)

    /** Binds the flow to the current activity (a recreated one after a configuration change). */
    fun start(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    fun openApp(app: App) {
        val activity = activityRef.get() ?: return
        crossPromo.open(
            CrossPromoApp.fromPackageName(activity.packageName),
            CrossPromoApp.findByPackageName(app.packageName),
            CrossPromoLink.Url(app.storeUrl)
        )
    }

    open fun onPurchase(sku: String) {
    }

    /** How many of the maker's apps the more-apps screen offers (none once the activity is gone). */
    override fun resolve(): Int =
        activityRef.get()?.let { AndroidAppsRepository(it.application).getApps().size } ?: 0
}
