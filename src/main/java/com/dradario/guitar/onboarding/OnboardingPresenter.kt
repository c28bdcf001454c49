package com.dradario.guitar.onboarding

import app.screen.list.ItemHolder
import notifications.analytics.NotificationDisplayTracker

interface OnboardingPresenter : ItemHolder<OnboardingView2> {
    /**
     * The return notification's display tracker, set by the view once it has set the notification
     * up. Finishing onboarding dismisses it.
     */
    var billingView: NotificationDisplayTracker?

    /** The pager shows the page at position. */
    fun onPageSelected(position: Int)

    /** The next button, on the page at currentItem: the next page, or on the trial page the purchase. */
    fun onNextClicked(currentItem: Int)

    /** The trial page's close button: leaving the offer. */
    fun onPriceRequested()

    /** Yes in the ask-again dialog. */
    fun onPurchase()

    /** No in the ask-again dialog. */
    fun onContinueFree()

    fun onBackPressed()
}
