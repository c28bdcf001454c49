package app.modules.fyber;

import app.modules.ads.mediation.ResultCallback;

import adapter.fyber.FyberAdapterConfiguration;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Mediation entry for Fyber. It passes the app id to the adapter under the key "appID".
 */
public final class FyberNetworkConfiguration implements ResultCallback {
  private final String fyberAppId;
  private final String networkClassName;

  public FyberNetworkConfiguration(String fyberAppId) {
    this.fyberAppId = fyberAppId;
    String name = FyberAdapterConfiguration.class.getName();
    this.networkClassName = name;
  }

  @Override
  public void setGdprConsent(boolean gdprConsent) {
    ResultCallback.DefaultImpls.setGdprConsent(this, gdprConsent);
    // Runs after the interface's default consent handling.
    FyberAdapterConfiguration.e();
  }

  @Override
  public String getAdapterClassName() {
    return networkClassName;
  }

  @Override
  public Map<String, String> getConfiguration() {
    return MapsKt.mapOf(TuplesKt.to("appID", fyberAppId));
  }
}
