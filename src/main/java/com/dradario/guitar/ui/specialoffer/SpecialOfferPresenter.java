/*
 * Presenter contract for the offer screen's buy, close, later and retry actions.
 */
package com.dradario.guitar.ui.specialoffer;

import app.screen.list.ItemHolder;

public interface SpecialOfferPresenter extends ItemHolder<SpecialOfferView> {
    void onBuyClicked();

    void onCloseClicked();

    void onLaterClicked();

    void onRetryClicked();
}
