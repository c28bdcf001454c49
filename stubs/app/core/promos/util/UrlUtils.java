// Stand-in: the maker's promo library (app.core.promos), which can't be had: opens a promo's url.
package app.core.promos.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public final class UrlUtils {
    private UrlUtils() {
    }

    /** Opens the url with a VIEW intent (the browser, or the app that handles it); an empty url opens nothing. */
    public static void openUrl(Activity activity, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.w("UrlUtils", "Nothing opens " + url, e);
        }
    }
}
