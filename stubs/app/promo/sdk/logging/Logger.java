// Stand-in: the maker's promo SDK (app.promo.sdk), which can't be had: the SDK's log (the Android log).
package app.promo.sdk.logging;

import android.util.Log;

public class Logger {
    public void d(String tag, String message) {
        Log.d(tag, message);
    }

    public void e(String tag, String message) {
        Log.e(tag, message);
    }
}
