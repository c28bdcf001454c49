/*
 * Sink for named analytics events with string parameters; the nested helper fills in an empty map
 * when the caller leaves the parameters out.
 */
package app.events.analytics;

import java.util.Map;

import kotlin.collections.MapsKt;

public interface AnalyticsSender {
    void sendEvent(String eventName, Map<String, String> params);

    public static final class AnalyticsDefaults {
        // Calls sendEvent with an empty parameter map when none was given
        public static void sendEvent$default(AnalyticsSender sender, String eventName, Map params, int mask, Object superCall) {
            // A non-null last argument always throws; with mask bit 2 set, any params passed are
            // replaced by an immutable empty map.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendEvent");
            } else {
                if ((mask & 2) != 0) {
                    params = MapsKt.emptyMap();
                }

                sender.sendEvent(eventName, params);
            }
        }
    }
}
