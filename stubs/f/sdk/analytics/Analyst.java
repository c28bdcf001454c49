// Stand-in: the maker's analytics service (Analyst), which can't be had. It sends nothing: each event goes to the Android log.
package f.sdk.analytics;

import android.util.Log;
import java.util.Collections;
import java.util.Map;

public class Analyst {
    static final String TAG = "Analyst";
    private boolean enabled = true;

    public void logEvent(String event) {
        logEvent(event, Collections.emptyMap());
    }

    public void logEvent(String event, Map<String, ?> params) {
        if (enabled) {
            Log.i(TAG, event + " " + params);
        }
    }

    public void logSimpleEvent(String event) {
        logEvent(event);
    }

    public void toggleAnalytics(boolean enabled) {
        this.enabled = enabled;
    }
}
