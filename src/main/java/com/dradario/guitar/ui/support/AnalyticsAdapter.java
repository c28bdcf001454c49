package com.dradario.guitar.ui.support;

import com.dradario.support.analytics.SupportAnalytics;

import f.sdk.analytics.Analyst;

import java.util.Map;

import kotlin.i0.d.r;

public final class AnalyticsAdapter implements SupportAnalytics {
    private final Analyst analyst;

    public AnalyticsAdapter(Analyst analyst) {
        r.e(analyst, "analyst");
        this.analyst = analyst;
    }

    @Override // com.dradario.support.analytics.SupportAnalytics
    public void logEvent(String event, Map<String, String> params) {
        r.e(event, "event");
        r.e(params, "params");
        analyst.logEvent(event, params);
    }

    @Override // com.dradario.support.analytics.SupportAnalytics
    public void logEvent(String event) {
        r.e(event, "event");
        analyst.logEvent(event);
    }
}
