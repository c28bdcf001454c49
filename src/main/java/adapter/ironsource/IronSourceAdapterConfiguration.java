/*
 * Describes one ad network to the consent layer through a single shared instance. getName reports
 * the rewarded-video adapter's class name, which is resolved once when the class loads. Consent
 * handling and parameters are left entirely to the interface's default implementations.
 */
package adapter.ironsource;

import com.mopub.mobileads.IronSourceRewardedVideo;

import app.core.monetization.consent.AdConsentHandler;

import java.util.Map;

public final class IronSourceAdapterConfiguration implements AdConsentHandler {
  public static final IronSourceAdapterConfiguration INSTANCE = new IronSourceAdapterConfiguration();
  private static final String networkClassName;

  static {
    String name = IronSourceRewardedVideo.class.getName();
    networkClassName = name;
  }

  private IronSourceAdapterConfiguration() {
    super();
  }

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
