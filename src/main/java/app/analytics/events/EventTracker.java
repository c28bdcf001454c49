/*
 * Declares a single method, track, that receives any AnalyticsEvent for recording.
 */
package app.analytics.events;

public interface EventTracker {
	void track(AnalyticsEvent event);
}
