/*
 * Supplies the Track of ad-unit settings used to configure ads.
 */
package com.dradario.guitar.promo.ads;

import lib.core.ads.api.config.Track;

public interface AdConfigProvider {
    Track createAdConfig();
}
