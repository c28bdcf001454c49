package com.dradario.subscriptions.base

import com.dradario.inapplibrary.InAppProduct
import com.dradario.subscriptions.model.Product

/**
 * The subscription screen: two product cards (one may be the trial card), titles, advantages and
 * a close button that appears after a delay.
 */
interface BaseSubscriptionContract {

    interface View {
        fun showTitles(title: String?, subTitle: String?)

        fun setAdvantages(advantages: List<String>?)

        /**
         * One product a card, left then right.
         */
        fun bindProducts(products: List<Product>)

        fun bindTrialCard(product: Product, position: Int)

        /**
         * The store's details of the products, in the order of the cards.
         */
        fun updatePrices(iaProducts: List<InAppProduct>)

        fun showCloseButton()

        fun closeScreen()
    }

    interface Presenter<V : View> {
        fun attachView(view: V)

        fun detachView()

        /**
         * Where the screen was opened from, sent with the purchase.
         */
        fun setPurchaseSource(source: String)

        fun onCardClicked(position: Int)

        fun onCloseClicked()

        fun onPurchased()
    }
}
