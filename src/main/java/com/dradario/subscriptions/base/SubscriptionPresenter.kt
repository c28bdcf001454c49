/*
 * attachView fetches the config on the io scheduler and delivers it on the main thread. showConfig
 * then binds titles, advantages and cards, waits for the purchaser to report initialization before
 * showing prices, tracks the shown event and starts the close-button timer. Every subscription
 * goes into one CompositeDisposable that detachView clears, so each attach fetches the config
 * again. A card tap buys that card's product, and success closes the screen.
 */
package com.dradario.subscriptions.base

import com.dradario.subscriptions.config.SubscriptionConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Shows the config's cards with the store's prices, buys the product of a tapped card, and closes
 * the screen once it is bought or closed.
 */
class SubscriptionPresenter(
    private val purchaser: SubscriptionPurchaser,
    private val analytics: SubscriptionAnalytics,
    private val model: SubscriptionModel
) : BaseSubscriptionContract.Presenter<BaseSubscriptionContract.View> {

    private val disposables = CompositeDisposable()
    private var view: BaseSubscriptionContract.View? = null
    /**
     * Until the model's config arrives, the defaults stand, so a card tap made earlier buys from
     * the default products.
     */
    private var config = SubscriptionConfig()
    /**
     * The shown event reads this when the config arrives, so setPurchaseSource must come before
     * that point for the event to carry the source.
     */
    private var source = ""

    override fun attachView(view: BaseSubscriptionContract.View) {
        this.view = view
        // Each call adds a new subscription. Calling it twice without detachView would bind the
        // screen twice.
        disposables.add(model.getConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showConfig(it) }, { it.printStackTrace() }))
    }

    private fun showConfig(config: SubscriptionConfig) {
        this.config = config
        // The config is stored even when no view is attached, so later card taps use it.
        val view = view ?: return
        view.showTitles(config.title, config.subTitle)
        view.setAdvantages(config.advantages)
        view.bindProducts(config.products)
        config.products.forEachIndexed { position, product ->
            if (product.trial) view.bindTrialCard(product, position)
        }
        // Prices show once the store has started and given every card's product its details.
        disposables.add(purchaser.observeInitialized()
            .filter { it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showPrices(config) }, { it.printStackTrace() }))
        // The event is tracked each time a config is shown, once per attach.
        analytics.track("subscription_screen_shown", mapOf("source" to source))
        // The timer fires on the main thread after closeDelay ms (3000 by default) and reads
        // this.view at that moment. Clearing the disposables cancels it.
        disposables.add(Observable.timer(config.closeDelay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { this.view?.showCloseButton() })
    }

    private fun showPrices(config: SubscriptionConfig) {
        // Each card maps to the store product with its id, or null. With two cards, one of them an
        // unknown SKU, the list holds a null, the check fails and no prices are shown.
        val iaProducts = config.products.map { purchaser.getProduct(it.id) }
        if (iaProducts.all { it?.price != null && it.currency != null }) {
            // The check has already ruled out nulls, so filterNotNull only narrows the type and
            // keeps the list in card order.
            view?.updatePrices(iaProducts.filterNotNull())
        }
    }

    override fun detachView() {
        // clear disposes the current subscriptions but leaves the composite usable for the next
        // attachView, which dispose would not.
        disposables.clear()
        view = null
    }

    override fun setPurchaseSource(source: String) {
        this.source = source
    }

    override fun onCardClicked(position: Int) {
        // A position with no configured card is ignored, without tracking.
        val product = config.products.getOrNull(position) ?: return
        analytics.track("subscription_card_clicked", mapOf("product_id" to product.id, "source" to source))
        // Success closes the screen; a failure or cancel leaves it open.
        purchaser.purchase(product.id, source, { onPurchased() }, { it.printStackTrace() })
    }

    override fun onCloseClicked() {
        analytics.track("subscription_screen_closed", mapOf("source" to source))
        view?.closeScreen()
    }

    override fun onPurchased() {
        view?.closeScreen()
    }
}
