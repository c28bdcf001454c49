/*
 * Compares the running device's API level with a given minimum, counting equality as a match.
 */
package android.version;

import android.os.Build;

public class SdkVersion {

    public static boolean isSdkAtLeast(int sdkVersionConstant) {
        return Build.VERSION.SDK_INT >= sdkVersionConstant;
    }

}
