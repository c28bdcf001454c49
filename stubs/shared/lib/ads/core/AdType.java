// Stand-in: the kinds of ad of the maker's ad manager library (over MoPub), which can't be had.
package shared.lib.ads.core;

public enum AdType {
    BANNER,
    INTERSTITIAL,
    REWARDED_VIDEO
}
