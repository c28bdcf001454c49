package analytics.common.handler

import analytics.common.event.Event

/**
 * Takes the app's analytics events and hands each to the registered handlers.
 */
interface AnalyticsTracker {
    fun dispatchEvent(event: Event)
}
