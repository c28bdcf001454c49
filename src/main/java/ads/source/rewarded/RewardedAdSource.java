package ads.source.rewarded;

import android.app.Activity;

import com.mopub.common.MoPubReward;

import ads.source.DebugLog;
import ads.source.RewardedSource;
import ads.source.api.AdEvents;
import mediation.core.Ad;
import mediation.core.AdEventListener;
import mediation.core.AdLoadError;
import mediation.core.AdManager;
import mediation.core.AdType;
import networks.mopub.RewardedVideoAd;
import networks.mopub.RewardedVideoListener;

import java.util.Set;

import kotlin.i0.d.j_2;
import kotlin.i0.d.r;

/**
 * Every show registers a fresh manager listener. That listener is what turns rewarded video
 * callbacks into AdEvents calls.
 */
public final class RewardedAdSource extends RewardedSource {
    private final AdManager manager;
    public RewardedAdSource(Activity activity, AdManager manager, int retryLimit) {
        super(activity, manager, retryLimit);
        r.f(activity, "activity");
        r.f(manager, "manager");
        this.manager = manager;
    }

    public RewardedAdSource(Activity activity, AdManager manager, int retryLimit, int mask, j_2 marker) {
        // When bit 4 of mask is set, the retry limit becomes 5 instead of retryLimit.
        this(activity, manager, (mask & 4) != 0 ? 5 : retryLimit);
    }

    @Override
    public void show(String impressionSource) {
        r.f(impressionSource, "impressionSource");
        // The listener removes itself only on a close or failure of a REWARDED_VIDEO ad. Events
        // for other ad types leave it registered, and so does onAdLoaded.
        this.manager.addListener(new AdEventListener() {
            private final void unregister() {
                RewardedAdSource.getManager(RewardedAdSource.this).removeListener(this);
            }

            @Override
            public void onAdClosed(Ad advt) {
                r.f(advt, "advt");
                if (advt.getType() != AdType.REWARDED_VIDEO) return;
                unregister();
                super.onAdClosed(advt);
                DebugLog.instance.log("MopubRewardedSource", "onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(Ad advt, AdLoadError error) {
                r.f(advt, "advt");
                r.f(error, "error");
                if (advt.getType() != AdType.REWARDED_VIDEO) return;
                unregister();
                super.onAdFailedToLoad(advt, error);
                DebugLog.instance.log("MopubRewardedSource", "onAdFailedToLoad " + error);
            }

            @Override
            public void onAdFailedToShow(Ad advt, AdLoadError error) {
                r.f(advt, "advt");
                r.f(error, "error");
                if (advt.getType() != AdType.REWARDED_VIDEO) return;
                unregister();
                super.onAdFailedToShow(advt, error);
                DebugLog.instance.log("MopubRewardedSource", "onAdFailedToShow " + error);
            }

            @Override
            public void onAdLoaded(Ad advt) {
                r.f(advt, "advt");
                // onAdLoaded applies no type filter. It attaches the reward listener to any loaded
                // RewardedVideoAd.
                super.onAdLoaded(advt);
                if (advt instanceof RewardedVideoAd)
                    ((RewardedVideoAd)advt).setRewardedVideoListener(new RewardedVideoListener() {
                        // This is set only by the completion callback. A close after completion
                        // reports onSuccess2; a close before it reports onClosed2.
                        private boolean completed;
                        @Override
                        public void onRewardedVideoClosed(String adUnitId) {
                            r.f(adUnitId, "adUnitId");
                            if (this.completed) {
                                AdEvents listener = RewardedAdSource.getAdEvents(RewardedAdSource.this);
                                listener.onSuccess2();
                            } else {
                                AdEvents listener = RewardedAdSource.getAdEvents(RewardedAdSource.this);
                                listener.onClosed2();
                            }
                        }

                        @Override
                        public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
                            r.f(adUnitIds, "adUnitIds");
                            r.f(reward, "reward");
                            completed = true;
                        }
                    });
            }
        });
        // The listener is added before super.show, so events raised during the show are caught.
        super.show(impressionSource);
    }

    /**
     * The anonymous listeners use these to reach the manager and the current AdEvents.
     */
    public static final AdManager getManager(RewardedAdSource source) {
        return source.manager;
    }

    public static final AdEvents getAdEvents(RewardedAdSource source) {
        return source.getListener();
    }
}
