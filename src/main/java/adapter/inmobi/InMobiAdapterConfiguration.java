/*
 * Describes one ad network to the consent layer, with one instance built for each account id.
 * getName returns the rewarded-video adapter's class name, and getParameters hands over the
 * account id under the key "accountid". setConsent first runs the interface's default handling,
 * then passes the consent flag on to the network's SDK wrapped in a JSON object.
 */
package adapter.inmobi;

import com.mopub.mobileads.InMobiRewardedVideo;

import app.core.monetization.consent.AdConsentHandler;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class InMobiAdapterConfiguration implements AdConsentHandler {
  private final String inMobiAccountId;
  private final String networkClassName;

  public InMobiAdapterConfiguration(String inMobiAccountId) {
    this.inMobiAccountId = inMobiAccountId;
    String name = InMobiRewardedVideo.class.getName();
    this.networkClassName = name;
  }

  @Override
  public void setConsent(boolean gdprConsent) {
    AdConsentHandler.DefaultImpls.setConsent(this, gdprConsent);
    com.inmobi.sdk.a.l(buildGdprConsentJson(gdprConsent));
  }

  @Override
  public String getName() {
    return networkClassName;
  }

  @Override
  public Map<String, String> getParameters() {
    return MapsKt.mapOf(TuplesKt.to("accountid", inMobiAccountId));
  }

  private final JSONObject buildGdprConsentJson(boolean gdprConsentAvailable) {
    try {
      JSONObject object = new JSONObject();
      object.put("gdpr_consent_available", gdprConsentAvailable);
      return object;
    } catch (JSONException e) {
      // A JSONException is rethrown unchecked, so setConsent needs no throws clause and callers
      // are not forced to catch it.
      throw sneakyThrow(e);
    }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast only satisfies the generic signature; the method never returns normally.
    throw (T) thrown;
  }
}
