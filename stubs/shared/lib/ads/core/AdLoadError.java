// Stand-in: the load and show errors of the maker's ad manager library (over MoPub), which can't be had.
package shared.lib.ads.core;

public abstract class AdLoadError {
    private AdLoadError() {
    }

    /** No network had an ad to give. */
    public static final class NoFill extends AdLoadError {
        public static final NoFill INSTANCE = new NoFill();

        private NoFill() {
        }

        @Override
        public String toString() {
            return "NoFill";
        }
    }

    /** The ad could not be fetched: no connection. */
    public static final class NetworkError extends AdLoadError {
        public static final NetworkError INSTANCE = new NetworkError();

        private NetworkError() {
        }

        @Override
        public String toString() {
            return "NetworkError";
        }
    }
}
