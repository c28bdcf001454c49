package com.dradario.support.analytics;

import java.util.Map;

/**
 * The analytics the support screens log to: an event, with or without parameters.
 */
public interface SupportAnalytics {
    void logEvent(String event, Map<String, String> params);

    void logEvent(String event);
}
