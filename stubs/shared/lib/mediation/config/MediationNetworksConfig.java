// Stand-in: the mediated networks' set-up of the maker's mediation library (MoPub with Fyber, Pangle, InMobi, Facebook, ironSource, myTarget, Yandex), which can't be had. No network: nothing is fetched.
package shared.lib.mediation.config;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import adapter.facebook.FacebookAdapterConfiguration;
import adapter.inmobi.InMobiAdapterConfiguration;
import adapter.ironsource.IronSourceAdapterConfiguration;
import ads.mytarget.MyTargetConfiguration;
import ads.pangle.PangleConfiguration;
import app.ads.AdsConsent;
import app.core.monetization.consent.AdConsentHandler;
import app.modules.fyber.FyberNetworkConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lib.core.ads.api.config.Track;
import mediation.core.analytics.AnalyticsListener;
import shared.lib.mediation.NetworksConfig;

/**
 * The networks the app's ads are mediated over, each with its adapter's configuration
 * (the app's network configurations, built from the given app ids).
 */
public final class MediationNetworksConfig implements NetworksConfig {
    private final List<AdConsentHandler> networks;
    /** Adapter class name to its parameters, as the SDK is started with them. */
    private final Map<String, Map<String, String>> adapterConfigurations = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** The analytics listener would get the networks' own events; the stand-in networks have none. */
    public MediationNetworksConfig(Activity activity, AnalyticsListener analytics, String fyberAppId, String pangleAppId, String inmobiAppId) {
        networks = Arrays.asList(
                new FyberNetworkConfiguration(fyberAppId),
                new PangleConfiguration(pangleAppId),
                new InMobiAdapterConfiguration(inmobiAppId),
                FacebookAdapterConfiguration.INSTANCE,
                IronSourceAdapterConfiguration.INSTANCE,
                MyTargetConfiguration.INSTANCE,
                AdsConsent.INSTANCE);
    }

    @Override
    public void prepare() {
        adapterConfigurations.clear();
        for (AdConsentHandler network : networks) {
            adapterConfigurations.put(network.getName(), network.getParameters());
        }
    }

    @Override
    public void initAds(Track track, final Function0<Unit> onInitialized) {
        Log.i("MediationNetworksConfig", "ads start for " + track.getName() + " over " + adapterConfigurations);
        main.post(new Runnable() {
            @Override
            public void run() {
                onInitialized.invoke();
            }
        });
    }

    @Override
    public void setConsent(boolean consent) {
        for (AdConsentHandler network : networks) network.setConsent(consent);
    }
}
