/*
 * Adapts the consent flow for an ad network whose rewarded-video event class name is reported by
 * getName. setConsent first runs the interface's default consent handling and then passes the same
 * flag to g_2.c. getParameters returns whatever the interface default produces.
 */
package ads.mytarget;

import app.core.monetization.consent.AdConsentHandler;

import com.mopub.mobileads.MyTargetMopubCustomEventRewardedVideo;
import com.my.target.common.g_2;

import java.util.Map;

public final class MyTargetConfiguration implements AdConsentHandler {
    public static final MyTargetConfiguration INSTANCE = new MyTargetConfiguration();
    private static final String className = MyTargetMopubCustomEventRewardedVideo.class.getName();

    private MyTargetConfiguration() {}

    @Override
    public void setConsent(boolean shown) {
        AdConsentHandler.DefaultImpls.setConsent(this, shown);
        g_2.c(shown);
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
