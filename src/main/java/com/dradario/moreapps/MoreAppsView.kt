package com.dradario.moreapps

import com.dradario.moreapps.model.entity.App

/**
 * The more-apps screen as its presenter drives it.
 */
interface MoreAppsView {
    fun setTitle(title: String)

    fun scrollToPosition(position: Int)

    fun onPurchaseRequested(sku: String)

    fun showApps(list: List<App>)

    fun hideBanner()

    fun setIndicatorPosition(position: Int)

    /** The screen is left (its back button was tapped). */
    fun close()
}
