package com.dradario.guitar.onboarding

import app.screen.list.ItemData
import analytics.common.handler.AnalyticsTracker
import app.audio.Preferences2
import app.billing.BillingManager
import app.mvp.BasePresenter
import app.navigation.ScreenNavigator
import app.screens.Screen2
import com.dradario.guitar.askagain.AskAgainTextFormatter
import com.dradario.guitar.notification.NotificationParams
import com.dradario.guitar.onboarding.page.OnboardingPage
import com.dradario.guitar.ui.onboarding.features.OnboardingFeature
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import notifications.analytics.NotificationDisplayTracker

/**
 * Shows the pages and the trial page's price, turns the pages, buys the trial from the last page,
 * asks once more before the player leaves the offer, and then leaves onboarding: to the game
 * tutorial while it is due, else to the song book (the rule OnboardingRouter follows at start).
 * Whether the purchase succeeds or not, onboarding ends after it.
 *
 * The music player and the analytics tracker come with the screen's components; onboarding uses
 * neither.
 */
class OnboardingPresenterImpl(
    private val purchaser: BillingManager,
    private val model: OnboardingModel,
    private val navigator: ScreenNavigator,
    musicPlayer: Preferences2,
    tracker: AnalyticsTracker,
    private val askAgainFormatter: AskAgainTextFormatter
) : BasePresenter<OnboardingView2>(), OnboardingPresenter {

    override var billingView: NotificationDisplayTracker? = null

    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /** The defaults until the remote feature arrives. */
    private var feature = OnboardingFeature()
    private var pageCount = 0
    private var currentPage = 0
    private var askedAgain = false
    private var finished = false

    override fun bind(bindable: ItemData) {
        super.bind(bindable)
        disposables.add(model.getPages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showPages(it) }, {
                it.printStackTrace()
                // Without pages there is nothing to show, so onboarding ends.
                finish()
            }))
        disposables.add(model.getFeature()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onFeature(it) }, { it.printStackTrace() }))
    }

    override fun recycle() {
        super.recycle()
        disposables.clear()
    }

    private fun showPages(pages: List<OnboardingPage>) {
        val view = view ?: return
        pageCount = pages.size
        // The view reports its first page while showing the pages; a page the player had
        // reached before (the view was rebound) is turned to again.
        val pageToRestore = currentPage
        view.showPages(pages)
        if (pageToRestore in 1 until pageCount) {
            view.showPage(pageToRestore)
        }
    }

    private fun onFeature(loaded: OnboardingFeature) {
        feature = loaded
        if (loaded.returnNotificationEnabled && billingView == null) {
            view?.showReturnNotification(
                NotificationParams(true, loaded.returnNotificationTitle, loaded.returnNotificationText)
            )
        }
        // The price is known once billing has started; every start reports it again.
        disposables.add(purchaser.initStateObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ started -> showPrice(started) }, { it.printStackTrace() }))
    }

    private fun showPrice(billingStarted: Boolean) {
        val view = view ?: return
        val price = purchaser.getPrice(feature.inappId)
        if (billingStarted && price.isNotEmpty()) {
            view.showPrice(price, feature.periodTypeSubscription)
        } else {
            view.showPriceUnavailable()
        }
    }

    private val isOnTrialPage: Boolean
        get() = pageCount > 0 && currentPage >= pageCount - 1

    override fun onPageSelected(position: Int) {
        currentPage = position
        view?.showSelectedPage(position)
    }

    override fun onNextClicked(currentItem: Int) {
        if (pageCount == 0) {
            return
        }
        if (currentItem < pageCount - 1) {
            view?.showPage(currentItem + 1)
        } else {
            purchase()
        }
    }

    override fun onPriceRequested() {
        leaveOffer()
    }

    override fun onPurchase() {
        purchase()
    }

    override fun onContinueFree() {
        finish()
    }

    override fun onBackPressed() {
        if (isOnTrialPage) {
            leaveOffer()
        } else if (currentPage > 0) {
            view?.showPage(currentPage - 1)
        }
    }

    /**
     * The first time, with a known price, the player is asked once more; after that, or without a
     * price, onboarding ends.
     */
    private fun leaveOffer() {
        val view = view
        val price = purchaser.getPrice(feature.inappId)
        if (!askedAgain && view != null && price.isNotEmpty()) {
            askedAgain = true
            view.showAskAgainMessage(askAgainFormatter.formatDescription(feature.periodTypeSubscription, price))
        } else {
            finish()
        }
    }

    private fun purchase() {
        purchaser.requestPurchase(feature.inappId, model.getFeatureKey(), {
            finish()
        }, {
            it.printStackTrace()
            finish()
        })
    }

    private fun finish() {
        if (finished) {
            return
        }
        finished = true
        // Onboarding is over, so the notification that would bring the player back to it goes.
        billingView?.markDismissed()
        model.completeOnboarding()
        navigator.showScreen(if (model.isTutorialRequired()) Screen2.GAME_TUTORIAL else Screen2.SONG_BOOK, null)
    }
}
