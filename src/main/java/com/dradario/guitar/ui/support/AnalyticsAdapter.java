/*
 * Adapts SupportAnalytics onto the SDK's Analyst: each logEvent overload checks its arguments for
 * null and forwards them unchanged to the matching Analyst call.
 */
package com.dradario.guitar.ui.support;

import com.dradario.support.analytics.SupportAnalytics;

import f.sdk.analytics.Analyst;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsAdapter implements SupportAnalytics {
    private final Analyst analyst;

    public AnalyticsAdapter(Analyst analyst) {
        // The Analyst is required, so a null fails here at construction rather than when the first
        // event is logged.
        Intrinsics.checkNotNullParameter(analyst, "analyst");
        this.analyst = analyst;
    }

    @Override // com.dradario.support.analytics.SupportAnalytics
    public void logEvent(String event, Map<String, String> params) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(params, "params");
        analyst.logEvent(event, params);
    }

    @Override // com.dradario.support.analytics.SupportAnalytics
    public void logEvent(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        analyst.logEvent(event);
    }
}
