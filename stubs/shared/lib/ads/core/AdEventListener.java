// Stand-in: the ad event listener of the maker's ad manager library (over MoPub), which can't be had.
package shared.lib.ads.core;

/**
 * Told of every ad of the manager it is added to; each method does nothing unless overridden.
 * A failure to load or to show is also passed on to onAdFailed.
 */
public abstract class AdEventListener {
    public void onAdLoaded(Ad advt) {
    }

    public void onAdOpened(Ad advt) {
    }

    /** The ad ran to its end (a rewarded video: the reward is earned), or a FinishedAd: nothing was shown. */
    public void onAdCompleted(Ad advt) {
    }

    public void onAdClosed(Ad advt) {
    }

    public void onAdFailedToLoad(Ad advt, AdLoadError error) {
        onAdFailed(advt, error);
    }

    public void onAdFailedToShow(Ad advt, AdLoadError error) {
        onAdFailed(advt, error);
    }

    public void onAdFailed(Ad advt, AdLoadError error) {
    }
}
