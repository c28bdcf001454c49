package app.framework.ui.utils;

import android.app.Activity;

import com.dradario.guitar.ui.utils.ActivityExtensionsKt;

/**
 * Window state that dialogs restore on their host activity.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * A dialog window brings the system bars back; this hides the host's navigation again. A null
     * activity (the dialog is not attached) does nothing.
     */
    public static void onResume(Activity activity) {
        if (activity != null) {
            ActivityExtensionsKt.hideNavigation(activity);
        }
    }
}
