// Stand-in: the analytics listener of the maker's ad mediation library, which can't be had.
package mediation.core.analytics;

import java.util.Map;

/** Told of the ad library's events; params may be null. */
public interface AnalyticsListener {
    void track(String eventName, Map<String, String> params);
}
