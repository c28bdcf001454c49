package ads.mytarget;

import ads.mediation.config.AdConsentHandler;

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
    public Map<String, String> getExtras() {
        return AdConsentHandler.DefaultImpls.getExtras(this);
    }

    @Override
    public String getClassName() {
        return className;
    }
}
