// Stand-in: the "finished without showing" ad of the maker's ad manager library (over MoPub), which can't be had.
package shared.lib.ads.core;

import android.app.Activity;

/**
 * What onAdCompleted reports when a show was asked while the manager is disabled: the request is
 * over and no ad was shown.
 */
public final class FinishedAd extends Ad {
    public FinishedAd(Activity activity, AdType type) {
        super(activity, type);
    }
}
