/*
 * Extends RewardedSource so that each show also hooks into the shared AdManager's event stream.
 * Every show call registers a fresh AdEventListener with the manager before delegating to the
 * parent show. That listener filters events to rewarded videos, removes itself on close or
 * failure, and calls the AdEventListener base handlers. When a RewardedVideoAd opens, it attaches
 * a video listener that reports success or close to the AdEvents object returned by the parent's
 * getListener. The two static accessors let those inner classes reach the private manager field
 * and the events object.
 */
package ads.source.rewarded;

import android.app.Activity;

import com.mopub.common.MoPubReward;

import ads.source.DebugLog;
import ads.source.RewardedSource;
import ads.source.api.AdEvents;
import networks.mopub.RewardedVideoListener;
import shared.lib.ads.core.Ad;
import shared.lib.ads.core.AdEventListener;
import shared.lib.ads.core.AdLoadError;
import shared.lib.ads.core.AdManager;
import shared.lib.ads.core.AdType;
import shared.lib.mediation.fullscreen.RewardedVideoAd;

import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdSource extends RewardedSource {
    private final AdManager manager;
    /**
     * Keeps its own reference to the manager so show can add listeners to it and remove them
     * later.
     */
    public RewardedAdSource(Activity activity, AdManager manager, int retryLimit) {
        super(activity, manager, retryLimit);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(manager, "manager");
        this.manager = manager;
    }

    public RewardedAdSource(Activity activity, AdManager manager, int retryLimit, int mask, DefaultConstructorMarker marker) {
        // The bit value 4 in mask means retryLimit was not given, and 5 is used instead. For
        // example, mask 4 with retryLimit 0 yields 5, while mask 0 keeps 0.
        this(activity, manager, (mask & 4) != 0 ? 5 : retryLimit);
    }

    @Override
    public void show(String impressionSource) {
        Intrinsics.checkNotNullParameter(impressionSource, "impressionSource");
        // The listener removes itself only on a close or failure of a REWARDED_VIDEO ad. Events
        // for other ad types leave it registered, and so does onAdOpened.
        this.manager.addListener(new AdEventListener() {
            private final void unregister() {
                // Removes this exact listener instance, so each show's listener is detached on its
                // own without affecting the others.
                RewardedAdSource.getManager(RewardedAdSource.this).removeListener(this);
            }

            @Override
            public void onAdClosed(Ad advt) {
                Intrinsics.checkNotNullParameter(advt, "advt");
                if (advt.getType() != AdType.REWARDED_VIDEO) return;
                unregister();
                // The base handler receives the event only for rewarded videos; filtered events
                // reach neither it nor the log.
                super.onAdClosed(advt);
                DebugLog.INSTANCE.log("MopubRewardedSource", "onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(Ad advt, AdLoadError error) {
                Intrinsics.checkNotNullParameter(advt, "advt");
                Intrinsics.checkNotNullParameter(error, "error");
                if (advt.getType() != AdType.REWARDED_VIDEO) return;
                unregister();
                super.onAdFailedToLoad(advt, error);
                DebugLog.INSTANCE.log("MopubRewardedSource", "onAdFailedToLoad " + error);
            }

            @Override
            public void onAdFailedToShow(Ad advt, AdLoadError error) {
                Intrinsics.checkNotNullParameter(advt, "advt");
                Intrinsics.checkNotNullParameter(error, "error");
                if (advt.getType() != AdType.REWARDED_VIDEO) return;
                unregister();
                super.onAdFailedToShow(advt, error);
                DebugLog.INSTANCE.log("MopubRewardedSource", "onAdFailedToShow " + error);
            }

            @Override
            public void onAdOpened(Ad advt) {
                Intrinsics.checkNotNullParameter(advt, "advt");
                // onAdOpened applies no type filter. It attaches the reward listener to any opened
                // RewardedVideoAd. (The ad shown has loaded before show registers this listener,
                // so its reward and close are caught as it opens, not as it loads.)
                super.onAdOpened(advt);
                // Ads of any other class get only the base onAdOpened, so no close or success is
                // reported through AdEvents for them.
                if (advt instanceof RewardedVideoAd)
                    ((RewardedVideoAd)advt).setRewardedVideoListener(new RewardedVideoListener() {
                        // This is set only by the completion callback. A close after completion
                        // reports onSuccess; a close before it reports onClosed.
                        private boolean completed;
                        @Override
                        public void onRewardedVideoClosed(String adUnitId) {
                            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
                            // Each close reports exactly one event. For example, a completion
                            // callback followed by a close gives onSuccess, and a close with no
                            // completion gives onClosed.
                            if (this.completed) {
                                AdEvents listener = RewardedAdSource.getAdEvents(RewardedAdSource.this);
                                listener.onSuccess();
                            } else {
                                AdEvents listener = RewardedAdSource.getAdEvents(RewardedAdSource.this);
                                listener.onClosed();
                            }
                        }

                        @Override
                        public void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward) {
                            Intrinsics.checkNotNullParameter(adUnitIds, "adUnitIds");
                            Intrinsics.checkNotNullParameter(reward, "reward");
                            // Only records completion and reports nothing itself, so a completed
                            // video that never closes sends no event.
                            completed = true;
                        }
                    });
            }
        });
        // The listener is registered before the parent show runs, so events raised during show
        // already find it.
        super.show(impressionSource);
    }

    /**
     * Gives the anonymous listeners access to the private manager field.
     */
    public static final AdManager getManager(RewardedAdSource source) {
        return source.manager;
    }

    /**
     * Returns the parent's getListener value, the AdEvents object that receives onSuccess and
     * onClosed from the video listener.
     */
    public static final AdEvents getAdEvents(RewardedAdSource source) {
        return source.getListener();
    }
}
