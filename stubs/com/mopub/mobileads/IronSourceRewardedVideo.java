// Stand-in: MoPub's mediation adapter for ironSource (IronSourceRewardedVideo), which can't be had; only its class name is used.
package com.mopub.mobileads;

public final class IronSourceRewardedVideo {
    private IronSourceRewardedVideo() {
    }
}
