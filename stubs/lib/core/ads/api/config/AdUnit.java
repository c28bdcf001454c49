// Stand-in: an ad unit's configuration in the maker's ad library (over MoPub), which can't be had.
package lib.core.ads.api.config;

public class AdUnit {
    private final String id;
    private final boolean enabled;

    public AdUnit(String id, boolean enabled) {
        this.id = id;
        this.enabled = enabled;
    }

    public final String getId() {
        return id;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    /** A unit that is not configured. */
    public static final class Empty {
        private Empty() {
        }

        public static AdUnit create() {
            return new AdUnit("", false);
        }
    }
}
