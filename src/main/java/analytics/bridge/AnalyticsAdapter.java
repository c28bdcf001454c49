/*
 * Adapts the mediation AnalyticsListener to an Analyst. A tracked event with parameters goes to
 * logEvent, and one with null parameters goes to logSimpleEvent.
 */
package analytics.bridge;

import f.sdk.analytics.Analyst;
import mediation.core.analytics.AnalyticsListener;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsAdapter implements AnalyticsListener {
    private final Analyst analyst;

    public AnalyticsAdapter(Analyst analyst) {
        Intrinsics.checkNotNullParameter(analyst, "analyst");
        this.analyst = analyst;
    }

    @Override
    public void track(String eventName, Map<String, String> params) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // An empty map still takes the logEvent path; only null selects logSimpleEvent.
        if (params != null) {
            this.analyst.logEvent(eventName, params);
        } else {
            this.analyst.logSimpleEvent(eventName);
        }
    }
}
