// Stand-in: MoPub's mediation adapter for Yandex (YandexRewarded), which can't be had; only its class name is used.
package com.mopub.mobileads;

public final class YandexRewarded {
    private YandexRewarded() {
    }
}
