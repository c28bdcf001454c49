/*
 * Feature checks and data the main screen draws on: remote feature objects as Observables,
 * onboarding and multi-subscription decisions as Singles or a Completable, and preference and
 * purchase state read synchronously.
 */
package com.dradario.guitar.ui.main;

import com.dradario.advt.promo.feature.AdConfigFeature;
import com.dradario.gdpr.st.PrivacySettingsFeature;
import com.dradario.moreapps.model.entity.MoreAppsFeature;
import com.dradario.support.SupportFeature;

import lib.core.game.ItemSelection;
import app.screen.list.ItemMarker;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.Single;

public interface MainFeatures extends ItemMarker {
    Observable<PrivacySettingsFeature> getPrivacySettingsFeature();

    Single<Boolean> canShowOnboarding();

    /**
     * The default implementation stores the result and emits false instead of failing.
     */
    Single<Boolean> refreshMultisubscription();

    Completable completeOnboarding();

    /**
     * In the default implementation this stays true until the game tutorial has been shown.
     */
    boolean shouldShowRate();

    ItemSelection getPlayerSettings();

    Observable<Boolean> observePurchaseState();

    boolean isPurchased();

    Completable syncSongs();


    Observable<SupportFeature> getSupportFeature();

    Observable<AdConfigFeature> getAdConfigFeature();

    Observable<MoreAppsFeature> getMoreAppsFeature();
}
