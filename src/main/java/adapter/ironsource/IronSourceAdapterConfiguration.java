package adapter.ironsource;

import com.mopub.mobileads.IronSourceRewardedVideo;

import app.modules.ads.mediation.ResultCallback;

import java.util.Map;

/**
 * Single shared mediation entry for ironSource rewarded video, using the default consent and
 * configuration handling.
 */
public final class IronSourceAdapterConfiguration implements ResultCallback {
  public static final IronSourceAdapterConfiguration INSTANCE = new IronSourceAdapterConfiguration();
  private static final String networkClassName;

  static {
    // The adapter class name is resolved once, when this class loads.
    String name = IronSourceRewardedVideo.class.getName();
    networkClassName = name;
  }

  private IronSourceAdapterConfiguration() {
    super();
  }

  @Override
  public void setGdprConsent(boolean gdprConsent) {
    ResultCallback.DefaultImpls.setGdprConsent(this, gdprConsent);
  }

  @Override
  public String getAdapterClassName() {
    return networkClassName;
  }

  @Override
  public Map<String, String> getConfiguration() {
    return ResultCallback.DefaultImpls.getConfiguration(this);
  }
}
