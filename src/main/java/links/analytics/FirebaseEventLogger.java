/*
 * Forwards each event name and its string parameters unchanged to the wrapped Analyst, so link
 * handling gets an AnalyticsLogger backed by that SDK.
 */
package links.analytics;

import f.sdk.analytics.Analyst;

import links.contract.AnalyticsLogger;

import java.util.Map;

public final class FirebaseEventLogger implements AnalyticsLogger {
    private final Analyst analyst;

    public FirebaseEventLogger(Analyst analyst) {
        this.analyst = analyst;
    }

    @Override
    public void logEvent(String name, Map<String, String> params) {
        analyst.logEvent(name, params);
    }
}
