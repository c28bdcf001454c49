// Stand-in: the Yandex Mobile Ads SDK's entry (com.yandex.mobile.ads.common.MobileAds), which can't be had.
package com.yandex.mobile.ads.common;

public final class MobileAds {
    private MobileAds() {
    }

    /** The stand-in network serves no ads, so the consent changes nothing. */
    public static void setUserConsent(boolean consent) {
    }
}
