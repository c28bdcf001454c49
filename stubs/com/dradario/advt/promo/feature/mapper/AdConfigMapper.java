// Stand-in: the maker's ad library (com.dradario.advt), which can't be had: the mapper of the remote ad config to an ad track. The stand-in AdConfigFeature holds no ad units, so there is no track to map and the caller falls back to its constant ad config.
package com.dradario.advt.promo.feature.mapper;

import com.dradario.advt.promo.feature.AdConfigFeature;

import lib.core.ads.api.config.Track;

public class AdConfigMapper {
    public Track transform(AdConfigFeature feature) {
        throw new IllegalStateException("The ad config " + feature.getKey() + " holds no ad track");
    }
}
