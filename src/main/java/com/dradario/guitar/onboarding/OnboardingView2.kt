package com.dradario.guitar.onboarding

import app.screen.list.ItemData
import com.dradario.guitar.notification.NotificationParams
import com.dradario.guitar.onboarding.page.OnboardingPage

/**
 * The onboarding screen as its presenter sees it: a pager of pages, the last one the trial offer.
 */
interface OnboardingView2 : ItemData {
    /** Shows the pages in the pager; the view reports the page shown through onPageSelected. */
    fun showPages(pages: List<OnboardingPage>)

    /** Turns the pager to the page at pageIndex. */
    fun showPage(pageIndex: Int)

    /** Shows what belongs to the selected page outside the pager (the next button's title). */
    fun showSelectedPage(index: Int)

    /** The trial page's price and its billing period ("yearly" or "monthly"). */
    fun showPrice(price: String, period: String)

    /** The price can't be had (billing didn't start). */
    fun showPriceUnavailable()

    /** Asks once more before the player leaves the offer: yes buys, no goes on free. */
    fun showAskAgainMessage(message: String)

    /**
     * Sets up the notification that brings the player back if they leave the app during
     * onboarding; the view hands its display tracker to the presenter (billingView).
     */
    fun showReturnNotification(params: NotificationParams)
}
