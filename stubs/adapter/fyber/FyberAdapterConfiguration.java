// Stand-in: Fyber's MoPub mediation adapter (FyberAdapterConfiguration), which can't be had.
package adapter.fyber;

public final class FyberAdapterConfiguration {
    private FyberAdapterConfiguration() {
    }

    /** Renamed: has the adapter take the consent MoPub holds again; the stand-in network keeps none. */
    public static void e() {
    }
}
