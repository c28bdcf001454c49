/*
 * Reads this app's version code from the package manager, using the long version code on P and
 * later and the int field on older platforms.
 */
package com.dradario.guitar.ui.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public final class AppVersionKt {
    public static final int getVersionCode(Context receiver) {
        try {
            int versionCode;
            Intrinsics.checkNotNullParameter(receiver, "$this$getVersionCode");
            PackageInfo packageInfo = receiver.getPackageManager().getPackageInfo(receiver.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Intrinsics.checkNotNullExpressionValue(packageInfo, "packageInfo");
                // The cast to int keeps only the low 32 bits of the long version code.
                versionCode = (int) packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
            return versionCode;
        } catch (Throwable throwable) {
            // Every failure, including the checked exception thrown when the package lookup fails,
            // is rethrown as the original object without being wrapped, even though the method
            // declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as NameNotFoundException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The generic cast is erased, so this always throws the given throwable itself; the
        // RuntimeException return type only lets callers write throw.
        throw (T) throwable;
    }
}
