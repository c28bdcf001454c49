/*
 * Forwards each tracked event name, together with its string parameters, unchanged to the Analyst
 * it was built with.
 */
package gdpr.analytics;

import com.dradario.gdpr.base.analytics.EventTracker;

import f.sdk.analytics.Analyst;

import java.util.Map;

public final class GdprAnalyticsTracker implements EventTracker {
  private final Analyst analyst;

  public GdprAnalyticsTracker(Analyst analyst) {
    this.analyst = analyst;
  }

  @Override
  public void track(String eventName, Map<String, String> params) {
    this.analyst.logEvent(eventName, params);
  }
}
