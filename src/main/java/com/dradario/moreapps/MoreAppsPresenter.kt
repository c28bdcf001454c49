package com.dradario.moreapps

/**
 * Presents the maker's apps: loads them into the view, follows the shown page and opens the app
 * whose card is tapped.
 */
interface MoreAppsPresenter {
    fun attachView(view: MoreAppsView)

    fun detachView()

    fun loadApps(view: MoreAppsView)

    fun onPageSelected(position: Int)

    fun onCardSelected(position: Int)

    fun onPurchaseClicked(sku: String)

    fun onBackClicked()
}
