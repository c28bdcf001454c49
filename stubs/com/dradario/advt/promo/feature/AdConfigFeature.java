// Stand-in: the maker's ad library (com.dradario.advt), which can't be had: the ad config feature, read under "ad_config".
package com.dradario.advt.promo.feature;

import app.events.KeyProvider;

public class AdConfigFeature implements KeyProvider {
    public static final String KEY = "ad_config";

    @Override
    public String getKey() {
        return KEY;
    }
}
