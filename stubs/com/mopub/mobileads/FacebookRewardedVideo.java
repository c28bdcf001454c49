// Stand-in: MoPub's mediation adapter for Facebook (FacebookRewardedVideo), which can't be had; only its class name is used.
package com.mopub.mobileads;

public final class FacebookRewardedVideo {
    private FacebookRewardedVideo() {
    }
}
