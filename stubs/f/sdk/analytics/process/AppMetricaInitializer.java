// Stand-in: AppMetrica's set-up (an analytics service that can't be had): it keeps the id and sends nothing.
package f.sdk.analytics.process;

import android.content.Context;

public class AppMetricaInitializer {
    public AppMetricaInitializer(Context context, String apiKey) {
        android.util.Log.i("AppMetrica", "activated for " + context.getPackageName());
    }
}
