/*
 * Loads the offer feature from the API client. A default SpecialOfferFeature supplies the key to
 * fetch and also serves as the fallback result. Tutorial and key queries come from preferences and
 * a constant.
 */
package com.dradario.guitar.ui.specialoffer;

import io.reactivex.Single;

import lib.core.game.GamePreferences;
import app.net.ApiClient;
import app.events.KeyProvider;

public final class SpecialOfferModelImpl implements SpecialOfferModel {
    private final ApiClient featureProvider;
    private final GamePreferences preferences;
    private final String templateKey = "special_offer";

    public SpecialOfferModelImpl(ApiClient apiClient, GamePreferences gamePreferences) {
        this.featureProvider = apiClient;
        this.preferences = gamePreferences;
    }

    @Override
    public Single<SpecialOfferFeature> observeFeature() {
        // Falls back to the default template when the feature can't be loaded
        KeyProvider template = new SpecialOfferFeature();
        // firstOrError takes only the first emission and fails if the source ends empty;
        // onErrorReturn turns that failure, or any fetch error, into the default template.
        Single feature = this.featureProvider.fetch(template.getKey(), SpecialOfferFeature.class).firstOrError().onErrorReturn(new FallbackTemplateMapper<>(template));
        return feature;
    }

    @Override
    public boolean isTutorialRequired() {
        // True until the preferences record that the tutorial was shown.
        return !this.preferences.isTutorialShown();
    }

    @Override
    public String getFeatureKey() {
        return this.templateKey;
    }
}
