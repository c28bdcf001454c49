package com.dradario.subscriptions.presentation.view

import com.dradario.subscriptions.base.BaseSubscriptionContract

/**
 * A subscription screen that holds its presenter.
 */
interface SubscriptionView : BaseSubscriptionContract.View {
    val presenter: BaseSubscriptionContract.Presenter<BaseSubscriptionContract.View>
}
