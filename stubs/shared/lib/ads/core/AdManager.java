// Stand-in: the maker's ad manager library (over MoPub and its mediation networks), which can't be had. No network: every ad is a stand-in that loads and shows at once.
package shared.lib.ads.core;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import lib.core.ads.api.config.AdUnit;
import lib.core.ads.api.config.InterstitialUnit;
import lib.core.ads.api.config.Track;
import mediation.core.analytics.AnalyticsListener;

/**
 * Loads and shows the ads of one activity and tells its listeners of each event, on the main
 * thread, as an ad SDK would: loaded, opened, completed (a rewarded video's reward), closed, failed
 * to load or show (no fill, no connection).
 *
 * How a load or a show turns out is {@link #outcome}: by default every ad loads and a shown ad
 * runs to its end. A disabled manager shows no banner and no interstitial (a show then completes
 * with a {@link FinishedAd}); a rewarded video, which the user asks for, is shown all the same.
 */
public class AdManager {

    /** How the stand-in's ads turn out. */
    public enum Outcome {
        /** Ads load, and a shown ad runs to its end (a rewarded video gives its reward). */
        COMPLETE,
        /** Ads load, and a shown ad is closed before its end (no reward). */
        CLOSED_EARLY,
        /** Loads fail with NetworkError. */
        NO_CONNECTION,
        /** Loads fail with NoFill. */
        NO_FILL
    }

    /** The outcome of every later load and show; a test's own call may set it. */
    public static volatile Outcome outcome = Outcome.COMPLETE;

    private final SessionCounter sessionCounter;
    private final AnalyticsListener analytics;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<AdType, Ad> ads = new HashMap<>();
    private final List<AdEventListener> listeners = new CopyOnWriteArrayList<>();
    private Track track;
    private View bannerView;
    private boolean enabled = true;

    public AdManager(Application application, SessionCounter sessionCounter, AnalyticsListener analytics) {
        this.sessionCounter = sessionCounter;
        this.analytics = analytics;
    }

    public final void addAds(Ad... ads) {
        for (Ad ad : ads) {
            this.ads.put(ad.getType(), ad);
            if (track != null) ad.setUnitId(unitOf(ad.getType()).getId());
        }
    }

    /** Takes the ad unit ids; a unit that is not enabled is neither loaded nor shown. */
    public final void init(Track track) {
        this.track = track;
        for (Ad ad : ads.values()) ad.setUnitId(unitOf(ad.getType()).getId());
    }

    /** Its argument says the ads are off, as AdsManager's does (di's factory passes false: ads on). */
    public final void setEnabled(boolean disabled) {
        this.enabled = !disabled;
        if (bannerView != null && disabled) bannerView.setVisibility(View.GONE);
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /** The view the banner shows in. */
    public final void attachBanner(View view) {
        this.bannerView = view;
    }

    public final void addListener(AdEventListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public final void removeListener(AdEventListener listener) {
        listeners.remove(listener);
    }

    public final boolean isAvailable(AdType type) {
        Ad ad = ads.get(type);
        return ad != null && ad.loaded;
    }

    /** Loads the ad whose id is given (see Ad.getId). The listener, if any, is told of this load too. */
    public final void load(String id, String placement, AdEventListener listener) {
        for (Ad ad : ads.values()) {
            if (ad.getId().equals(id)) loadAd(ad.getType(), new Ad.Options(placement), listener);
        }
    }

    public final void loadAdFromSource(AdType type, String source, AdEventListener listener) {
        loadAd(type, new Ad.Options(source), listener);
    }

    public final void loadAd(AdType type, Ad.Options options, final AdEventListener listener) {
        final Ad ad = ads.get(type);
        if (ad == null || ad.destroyed || !unitOf(type).getEnabled()) return;
        ad.setOptions(options);
        final Outcome outcome = AdManager.outcome;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (ad.destroyed) return;
                switch (outcome) {
                    case NO_CONNECTION:
                        failedToLoad(ad, AdLoadError.NetworkError.INSTANCE, listener);
                        break;
                    case NO_FILL:
                        failedToLoad(ad, AdLoadError.NoFill.INSTANCE, listener);
                        break;
                    default:
                        ad.loaded = true;
                        for (AdEventListener l : listenersWith(listener)) l.onAdLoaded(ad);
                        break;
                }
            }
        });
    }

    public final void showInterstitialAd() {
        Ad ad = ads.get(AdType.INTERSTITIAL);
        if (ad != null) showAd(AdType.INTERSTITIAL, ad.getActivity(), ad.getOptions().getPlacement());
    }

    /**
     * Shows a loaded ad: it opens, and (but a banner, which stays) completes and closes as
     * {@link #outcome} says, each event posted to the main thread. An ad that is not loaded fails
     * to show with NoFill.
     */
    public final void showAd(final AdType type, Activity activity, String placement) {
        final Ad ad = ads.get(type);
        if (ad == null) return;
        if ((!enabled && type != AdType.REWARDED_VIDEO) || !startsThisSession(type)) {
            final FinishedAd finished = new FinishedAd(activity, type);
            main.post(new Runnable() {
                @Override
                public void run() {
                    for (AdEventListener l : listeners) l.onAdCompleted(finished);
                }
            });
            return;
        }
        if (!ad.loaded) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    for (AdEventListener l : listeners) l.onAdFailedToShow(ad, AdLoadError.NoFill.INSTANCE);
                }
            });
            return;
        }
        if (type != AdType.BANNER) ad.loaded = false;
        final Map<String, String> params = new HashMap<>();
        params.put("ad_type", type.name());
        params.put("placement", placement);
        final boolean toTheEnd = outcome != Outcome.CLOSED_EARLY;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (ad.destroyed) return;
                if (type == AdType.BANNER && bannerView != null) bannerView.setVisibility(View.VISIBLE);
                ad.onOpened();
                for (AdEventListener l : listeners) l.onAdOpened(ad);
                if (analytics != null) analytics.track("ad_impression", params);
                if (type == AdType.BANNER) return;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (toTheEnd) {
                            ad.onCompleted();
                            for (AdEventListener l : listeners) l.onAdCompleted(ad);
                        }
                        ad.onClosed();
                        for (AdEventListener l : listeners) l.onAdClosed(ad);
                        if (ad.getAutoLoad()) loadAd(type, ad.getOptions(), null);
                    }
                });
            }
        });
    }

    private void failedToLoad(Ad ad, AdLoadError error, AdEventListener listener) {
        for (AdEventListener l : listenersWith(listener)) l.onAdFailedToLoad(ad, error);
    }

    private List<AdEventListener> listenersWith(AdEventListener listener) {
        List<AdEventListener> all = new ArrayList<>(listeners);
        if (listener != null && !all.contains(listener)) all.add(listener);
        return all;
    }

    private AdUnit unitOf(AdType type) {
        if (track == null) return new AdUnit("", true);
        switch (type) {
            case BANNER:
                return track.getBanner();
            case INTERSTITIAL:
                return track.getInterstitial();
            default:
                return track.getRewardedVideo();
        }
    }

    /** An interstitial unit may start at a later session (its first session, -1 for any). */
    private boolean startsThisSession(AdType type) {
        AdUnit unit = unitOf(type);
        if (!(unit instanceof InterstitialUnit) || sessionCounter == null) return true;
        int first = ((InterstitialUnit) unit).getFirstSession();
        return first < 0 || sessionCounter.getSessionNumber() >= first;
    }
}
