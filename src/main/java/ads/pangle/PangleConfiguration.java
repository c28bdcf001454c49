/*
 * Supplies consent settings for the ad adapter identified by the Pangle adapter class name.
 * setConsent only applies the interface default. getParameters builds a single-entry map under
 * app_id that carries the id given at construction.
 */
package ads.pangle;

import app.core.monetization.consent.AdConsentHandler;

import com.mopub.mobileads.PangleAdapterConfiguration;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class PangleConfiguration implements AdConsentHandler {
    private final String id;
    private final String className;

    public PangleConfiguration(String id) {
        this.id = id;
        this.className = PangleAdapterConfiguration.class.getName();
    }

    @Override
    public void setConsent(boolean shown) {
        AdConsentHandler.DefaultImpls.setConsent(this, shown);
    }

    @Override
    public Map<String, String> getParameters() {
        return MapsKt.mapOf(TuplesKt.to("app_id", id));
    }

    @Override
    public String getName() {
        return className;
    }
}
