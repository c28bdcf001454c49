/*
 * Sink for named analytics events with string parameters, used by link handling.
 */
package links.contract;

import java.util.Map;

public interface AnalyticsLogger {

    void logEvent(String name, Map<String, String> params);

}
