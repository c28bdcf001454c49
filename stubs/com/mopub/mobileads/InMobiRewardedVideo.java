// Stand-in: MoPub's mediation adapter for InMobi (InMobiRewardedVideo), which can't be had; only its class name is used.
package com.mopub.mobileads;

public final class InMobiRewardedVideo {
    private InMobiRewardedVideo() {
    }
}
