// Stand-in: the rewarded video listener of the maker's MoPub network library (MoPubRewardedVideoListener), which can't be had.
package networks.mopub;

import com.mopub.common.MoPubReward;

import java.util.Set;

public interface RewardedVideoListener {
    /** The video ran to its end: the reward is earned. */
    void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward);

    void onRewardedVideoClosed(String adUnitId);
}
