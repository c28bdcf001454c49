// Stand-in: an interstitial unit's configuration in the maker's ad library (over MoPub), which can't be had.
package lib.core.ads.api.config;

public final class InterstitialUnit extends AdUnit {
    private final int firstSession;

    /** firstSession: the session from which interstitials show, -1 for every session. */
    public InterstitialUnit(String id, boolean enabled, int firstSession) {
        super(id, enabled);
        this.firstSession = firstSession;
    }

    public int getFirstSession() {
        return firstSession;
    }
}
