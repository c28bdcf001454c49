// Stand-in: MoPub's mediation adapter for myTarget (MyTargetMopubCustomEventRewardedVideo), which can't be had; only its class name is used.
package com.mopub.mobileads;

public final class MyTargetMopubCustomEventRewardedVideo {
    private MyTargetMopubCustomEventRewardedVideo() {
    }
}
