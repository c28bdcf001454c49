// Stand-in: MoPub's mediation adapter for Pangle (PangleAdapterConfiguration), which can't be had; only its class name is used.
package com.mopub.mobileads;

public final class PangleAdapterConfiguration {
    private PangleAdapterConfiguration() {
    }
}
