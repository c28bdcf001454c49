/*
 * Marker interface with no members; EventTracker.track accepts any implementation of it.
 */
package app.analytics.events;

public interface AnalyticsEvent {
}
