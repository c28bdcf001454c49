// Stand-in: the ad configuration (a "track" of ad units) of the maker's ad library (over MoPub), which can't be had.
package lib.core.ads.api.config;

public final class Track {
    private final String name;
    private final AdUnit banner;
    private final InterstitialUnit interstitial;
    private final AdUnit rewardedVideo;
    private final AdUnit nativeAd;

    public Track(String name, AdUnit banner, InterstitialUnit interstitial, AdUnit rewardedVideo, AdUnit nativeAd) {
        this.name = name;
        this.banner = banner;
        this.interstitial = interstitial;
        this.rewardedVideo = rewardedVideo;
        this.nativeAd = nativeAd;
    }

    public String getName() {
        return name;
    }

    public AdUnit getBanner() {
        return banner;
    }

    public InterstitialUnit getInterstitial() {
        return interstitial;
    }

    public AdUnit getRewardedVideo() {
        return rewardedVideo;
    }

    public AdUnit getNativeAd() {
        return nativeAd;
    }
}
