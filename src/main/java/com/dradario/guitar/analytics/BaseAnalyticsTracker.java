package com.dradario.guitar.analytics;

import java.util.Map;

/**
 * Receives the application's analytics events; a subclass decides where they go.
 */
public abstract class BaseAnalyticsTracker {

    public abstract void trackEvent(String event, Map<String, String> params, boolean hasDuration);

    /**
     * Whether promos may be shown from the tracked events.
     */
    public abstract void setPromoEnabled(boolean promoEnabled);
}
