/*
 * Keeps the loaded apps, the current page and an optional view. loadApps fills the apps from the
 * repository and resets the page to 0. Page changes and close requests go to the view set by
 * attachView, while loadApps draws on the view passed to it. Card taps are logged and opened
 * through PurchaseFlow, and purchase clicks are forwarded to it.
 */
package com.dradario.moreapps.presenter

import com.dradario.moreapps.MoreAppsPresenter
import com.dradario.moreapps.MoreAppsView
import com.dradario.moreapps.android.PurchaseFlow
import com.dradario.moreapps.model.entity.App
import com.dradario.moreapps.repository.AppsRepository
import f.sdk.analytics.Analyst

/**
 * Lives in the fragment's ViewModel, so the loaded apps and the page outlive a recreated view: a
 * view attached after loading is shown them again.
 */
class MoreApps(
    private val purchaseFlow: PurchaseFlow,
    private val repository: AppsRepository,
    private val analytics: Analyst?
) : MoreAppsPresenter {

    private var view: MoreAppsView? = null
    private var apps: List<App> = emptyList()
    private var position = 0

    override fun attachView(view: MoreAppsView) {
        this.view = view
        // Before the first load nothing is shown. After a load, a reattached view is given the
        // apps again and scrolled back to the kept page.
        if (apps.isNotEmpty()) {
            show(view)
        }
    }

    override fun detachView() {
        view = null
    }

    override fun loadApps(view: MoreAppsView) {
        apps = repository.getApps()
        position = 0
        show(view)
    }

    private fun show(view: MoreAppsView) {
        view.showApps(apps)
        view.scrollToPosition(position)
    }

    override fun onPageSelected(position: Int) {
        // The page is kept so that a later attachView scrolls back to it.
        this.position = position
        view?.setIndicatorPosition(position)
    }

    override fun onCardSelected(position: Int) {
        // A position outside the apps list returns without logging or opening anything.
        val app = apps.getOrNull(position) ?: return
        analytics?.logEvent("more_apps_click", mapOf("app" to app.packageName))
        purchaseFlow.openApp(app)
    }

    override fun onPurchaseClicked(sku: String) {
        purchaseFlow.onPurchase(sku)
    }

    override fun onBackClicked() {
        view?.close()
    }
}
