package analytics.common.event

/**
 * An analytics event that an [analytics.common.handler.AnalyticsTracker] hands to its handlers.
 */
interface Event
