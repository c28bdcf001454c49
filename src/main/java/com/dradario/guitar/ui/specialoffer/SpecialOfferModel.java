/*
 * Supplies the offer's purchase key, its feature as a Single, and whether the tutorial is due.
 */
package com.dradario.guitar.ui.specialoffer;

import io.reactivex.Single;

import app.screen.list.ItemMarker;

public interface SpecialOfferModel extends ItemMarker {
    String getFeatureKey();

    Single<SpecialOfferFeature> observeFeature();

    boolean isTutorialRequired();
}
