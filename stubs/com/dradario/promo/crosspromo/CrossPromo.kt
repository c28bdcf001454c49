// Stand-in: the maker's cross-promo library (com.dradario.promo.crosspromo), which can't be had: starts the promoted app when it is installed, or else opens its link (a store page) with ACTION_VIEW.
package com.dradario.promo.crosspromo

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

open class CrossPromo(context: Context) : CrossPromoOpener {
    private val context: Context = context.applicationContext ?: context

    override fun open(source: CrossPromoApp, target: CrossPromoApp?, link: CrossPromoLink) {
        val launch = target?.let { context.packageManager.getLaunchIntentForPackage(it.packageName) }
        val intent = launch ?: Intent(Intent.ACTION_VIEW, Uri.parse(link.url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app can open the link: nothing opens.
        }
    }
}
