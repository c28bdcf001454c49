package com.dradario.guitar.analytics

import analytics.common.event.Event
import analytics.common.handler.AnalyticsTracker
import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventTracker
import app.analytics.events.NamedEvent
import app.analytics.events.ParamEvent
import app.analytics.events.PremiumButtonTappedEvent
import app.events.analytics.AnalyticsSender
import f.sdk.analytics.Analyst

/**
 * Sends the application's analytics events to the analyst, and each event's name to the tracker
 * that the promos listen to.
 */
class AnalyticsEventSender(
    private val analyst: Analyst,
    private val promoTracker: BaseAnalyticsTracker
) : EventTracker, AnalyticsSender, AnalyticsTracker {

    override fun track(event: AnalyticsEvent) {
        when (event) {
            is ParamEvent -> sendEvent(event.name, event.params)
            is NamedEvent -> sendEvent(event.name, emptyMap())
            is PremiumButtonTappedEvent -> sendEvent(event.name, emptyMap())
            else -> sendEvent(event.javaClass.simpleName, emptyMap())
        }
    }

    /** The common analytics events, by their kind. */
    override fun dispatchEvent(event: Event) {
        sendEvent(event.javaClass.simpleName, emptyMap())
    }

    override fun sendEvent(eventName: String, params: Map<String, String>) {
        analyst.logEvent(eventName, params)
        promoTracker.trackEvent(eventName, params, false)
    }
}
