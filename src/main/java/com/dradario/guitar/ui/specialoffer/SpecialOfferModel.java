package com.dradario.guitar.ui.specialoffer;

import g.a.t;

import app.screen.list.ItemMarker;

/**
 * Supplies the offer feature, its key and the tutorial flag to the presenter.
 */
public interface SpecialOfferModel extends ItemMarker {
    String getFeatureKey();

    t<SpecialOfferFeature> observeFeature();

    boolean isTutorialRequired();
}
