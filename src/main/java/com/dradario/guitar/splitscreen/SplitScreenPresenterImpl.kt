package com.dradario.guitar.splitscreen

import app.billing.BillingManager
import app.mvp.BasePresenter
import app.navigation.ScreenNavigator
import app.screen.list.ItemData
import app.screens.Screen2
import com.dradario.guitar.promo2.PromoCloseListener
import com.dradario.guitar.ui.splitscreen.features.SplitScreenFeature
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The split screen's presenter (its contract is SplitScreenView): shows the songbook offer from the
 * split-screen feature with its product's price once billing has started; close and back tell the
 * promo flow that the offer was left unbought and go to the song book.
 */
class SplitScreenPresenterImpl(
    private val purchaser: BillingManager,
    private val model: SplitScreenPresenter,
    private val navigator: ScreenNavigator,
    private val promoCloseListener: PromoCloseListener
) : BasePresenter<SongbookView>(), SplitScreenView {

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun bind(data: ItemData) {
        super.bind(data)
        disposables.add(model.observeFeature()
            .subscribeOn(Schedulers.io())
            .flatMapObservable { feature -> purchaser.initStateObservable.filter { it }.map { feature } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showOffer(it) }, { it.printStackTrace() }))
    }

    override fun recycle() {
        super.recycle()
        disposables.clear()
    }

    private fun showOffer(feature: SplitScreenFeature) {
        view?.showPurchaseInfo(SongbookView.SongbookInfo(
            feature.songbookButtonTitle.orEmpty(), feature.availableTitle.orEmpty(),
            feature.startTrialButtonTitle.orEmpty(), feature.unlimitedAccessTitle.orEmpty(),
            feature.subtitleTop.orEmpty(), feature.pointTitles?.toList().orEmpty(),
            feature.cancelAnyTimeTitle.orEmpty(), purchaser.getPrice(feature.inappId.orEmpty())))
    }

    override fun onCloseClicked() {
        promoCloseListener.onClosed(false)
        ScreenNavigator.ScreenNavigatorKt.showScreenDefaults(navigator, Screen2.SONG_BOOK, null, 2, null)
    }

    override fun onBackPressed(): Boolean {
        onCloseClicked()
        return true
    }

    /** The screen has no progress of its own to show. */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }
}
