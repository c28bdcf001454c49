/*
 * Names the app's stored state. Each final getter builds a fixed key and asks one of the typed
 * preference factories for the matching slot. Subclasses supply those factories and so decide only
 * how and where the values are stored.
 */
package app.storage;

import app.events.AnalyticsEvent;
import app.events.EventData;

public abstract class AppStateStore {
  public final Preference<Integer> getAppVersion() {
    return getIntPreference("app_version");
  }

  /**
   * The event is turned into its data first, so the counter key comes from that data's key.
   */
  public final Preference<Integer> getLimitCounterForEvent(AnalyticsEvent event) {
    EventData eventData = event.obtain();
    return getLimitCounterForEventId(eventData);
  }

  public final Preference<Integer> getLimitCounterForEventId(EventData event) {
    // Event counters and limit-id counters share the "limit_counter_" prefix. An event whose key
    // equals a limit id therefore reads and writes that same counter.
    return getIntPreference("limit_counter_" + event.getKey());
  }

  public final Preference<String> getInitialAppVersionName() {
    return getStringPreference("initial_app_version_name");
  }

  public final Preference<Long> getLastAppResetTimeMillis() {
    // This uses the timestamp factory rather than the plain long one, leaving any difference
    // between the two to the subclass.
    return getTimestampPreference("last_app_reset_time_millis");
  }

  public final Preference<Long> getLimitActionTime(String limitId) {
    return getLongPreference("limit_action_time_holder_" + limitId);
  }

  public final Preference<Integer> getLimitCounter(String limitId) {
    return getIntPreference("limit_counter_" + limitId);
  }

  public final Preference<String> getUserUuid() {
    return getStringPreference("user_uuid");
  }

  public abstract Preference<Integer> getIntPreference(String key);
  public abstract Preference<Long> getLongPreference(String key);
  public abstract Preference<Long> getTimestampPreference(String key);
  public abstract Preference<String> getStringPreference(String key);
}
