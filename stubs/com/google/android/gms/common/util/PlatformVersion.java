// Stand-in: Google Play services basement's PlatformVersion (play-services-basement is not served): the platform checks by API level.
package com.google.android.gms.common.util;

import android.os.Build;

public final class PlatformVersion {
    private PlatformVersion() {
    }

    /** True from API 21 (Lollipop). */
    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
