// Stand-in: the rewarded video ad of the maker's mediation library (over MoPub's rewarded videos), which can't be had.
package shared.lib.mediation.fullscreen;

import android.app.Activity;

import com.mopub.common.MoPubReward;

import java.util.Collections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import networks.mopub.RewardedVideoListener;
import shared.lib.ads.core.Ad;
import shared.lib.ads.core.AdType;

/** Tells its rewarded video listener of the reward (the video ran to its end) and of the close. */
public final class RewardedVideoAd extends Ad {
    private RewardedVideoListener rewardedVideoListener;

    /** testing: the networks' test ads; the stand-in's ads are all stand-ins either way. */
    public RewardedVideoAd(Activity activity, boolean testing) {
        super(activity, AdType.REWARDED_VIDEO);
    }

    /** Kotlin's default-arguments form: bit 2 of mask leaves out testing (false). */
    public RewardedVideoAd(Activity activity, boolean testing, int mask, DefaultConstructorMarker marker) {
        this(activity, (mask & 2) == 0 && testing);
    }

    public void setRewardedVideoListener(RewardedVideoListener listener) {
        this.rewardedVideoListener = listener;
    }

    @Override
    protected void onCompleted() {
        if (rewardedVideoListener != null) {
            rewardedVideoListener.onRewardedVideoCompleted(Collections.singleton(getUnitId()), new MoPubReward("reward", 1));
        }
    }

    @Override
    protected void onClosed() {
        if (rewardedVideoListener != null) rewardedVideoListener.onRewardedVideoClosed(getUnitId());
    }
}
