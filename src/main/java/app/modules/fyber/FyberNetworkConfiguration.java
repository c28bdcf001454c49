/*
 * Describes one ad network to the consent layer for a given app id. getName reports the adapter
 * configuration's class name, and getParameters passes the app id under the key "appID".
 * setConsent runs the interface's default handling before making a further call on the adapter
 * class.
 */
package app.modules.fyber;

import app.core.monetization.consent.AdConsentHandler;

import adapter.fyber.FyberAdapterConfiguration;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class FyberNetworkConfiguration implements AdConsentHandler {
  private final String fyberAppId;
  private final String networkClassName;

  public FyberNetworkConfiguration(String fyberAppId) {
    this.fyberAppId = fyberAppId;
    String name = FyberAdapterConfiguration.class.getName();
    this.networkClassName = name;
  }

  @Override
  public void setConsent(boolean gdprConsent) {
    AdConsentHandler.DefaultImpls.setConsent(this, gdprConsent);
    FyberAdapterConfiguration.e();
  }

  @Override
  public String getName() {
    return networkClassName;
  }

  @Override
  public Map<String, String> getParameters() {
    return MapsKt.mapOf(TuplesKt.to("appID", fyberAppId));
  }
}
