package com.dradario.guitar.promo;

import com.dradario.guitar.analytics.BaseAnalyticsTracker;

import app.events.EventData;
import app.events.EventListener;

import java.util.Map;

public final class PromoAnalyticsTracker extends BaseAnalyticsTracker {

    //region Properties
    private EventListener listener;
    //endregion

    //region Tracking
    @Override
    public void trackEvent(String event, Map<String, String> params, boolean hasDuration) {
        // Read once, so the null check and the call use the same listener even if it is replaced
        // meanwhile.
        EventListener l = listener;
        // Events tracked before setListener are dropped; params and hasDuration are never
        // forwarded.
        if (l != null) {
            // Only the event name is passed on, the second argument keeps its default
            l.onEvent(EventData.Companion.create$default(EventData.Companion, event, null, 2, null));
        }
    }
    //endregion

    //region Setters
    @Override
    public void setPromoEnabled(boolean promoEnabled) {
//        No implementation needed here.
    }

    public final void setListener(EventListener listener) {
        this.listener = listener;
    }
    //endregion
}
