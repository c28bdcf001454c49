/*
 * Adapts the Yandex Mobile Ads SDK to the app's AdConsentHandler contract through one shared
 * instance. A consent change runs the interface's default handling first and then goes to
 * MobileAds. The handler reports the YandexRewarded class name as its name.
 */
package app.ads;

import com.mopub.mobileads.YandexRewarded;
import com.yandex.mobile.ads.common.MobileAds;

import app.core.monetization.consent.AdConsentHandler;

import java.util.Map;

public final class AdsConsent implements AdConsentHandler {
    public static final AdsConsent INSTANCE = new AdsConsent();
    private static final String className;

    static {
        String name = YandexRewarded.class.getName();
        className = name;
    }

    private AdsConsent() {}

    @Override
    public void setConsent(boolean userHasConsented) {
        AdConsentHandler.DefaultImpls.setConsent(this, userHasConsented);
        MobileAds.setUserConsent(userHasConsented);
    }

    @Override
    public Map<String, String> getParameters() {
        return AdConsentHandler.DefaultImpls.getParameters(this);
    }

    @Override
    public String getName() {
        return className;
    }
}
