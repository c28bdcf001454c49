/*
 * A stateless RxJava mapping function, shared as one INSTANCE, that turns an AdConfigFeature into
 * an ads Track with a new AdConfigMapper on each call. MainPresenter.showLogin uses it in its
 * ad-config chain.
 */
package com.dradario.guitar.ui.main;

import com.dradario.advt.promo.feature.AdConfigFeature;
import com.dradario.advt.promo.feature.mapper.AdConfigMapper;

import lib.core.ads.api.config.Track;

final class AdConfigTransform<T, R> implements io.reactivex.functions.Function<AdConfigFeature, Track> {
    public static final AdConfigTransform INSTANCE = new AdConfigTransform<>();

    @Override
    public final Track apply(AdConfigFeature it) {
        return (new AdConfigMapper()).transform(it);
    }
}
