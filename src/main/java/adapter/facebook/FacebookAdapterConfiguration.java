/*
 * Describes one ad network to the consent layer through a single shared instance. getName reports
 * the rewarded-video adapter's class name, computed once in the static initializer. Consent and
 * parameters fall through to the interface's default behaviour, so no network-specific settings
 * are added.
 */
package adapter.facebook;

import com.mopub.mobileads.FacebookRewardedVideo;

import app.core.monetization.consent.AdConsentHandler;

import java.util.Map;

public final class FacebookAdapterConfiguration implements AdConsentHandler {
  public static final FacebookAdapterConfiguration INSTANCE = new FacebookAdapterConfiguration();
  private static final String networkClassName;

  static {
    String name = FacebookRewardedVideo.class.getName();
    networkClassName = name;
  }

  private FacebookAdapterConfiguration() { }

  @Override
  public void setConsent(boolean gdprConsent) {
    AdConsentHandler.DefaultImpls.setConsent(this, gdprConsent);
  }

  @Override
  public String getName() {
    return networkClassName;
  }

  @Override
  public Map<String, String> getParameters() {
    return AdConsentHandler.DefaultImpls.getParameters(this);
  }
}
