/*
 * Receives a named event with string key-value parameters for tracking.
 */
package com.dradario.gdpr.base.analytics;

import java.util.Map;

public interface EventTracker {
    void track(String event, Map<String, String> params);
}
