package com.dradario.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import advertising.id.AdvertisingIdProvider;

/**
 * What the support mail says about the app: its default subject, its version and the device's
 * advertising id. A null context (the mail task holds it weakly) gives empty values.
 */
public final class SupportInfo {
    private SupportInfo() {
    }

    /**
     * The app's name followed by "support", e.g. "Guitar support".
     */
    public static String getDefaultSubject(Context context) {
        if (context == null) {
            return "Support";
        }
        return context.getApplicationInfo().loadLabel(context.getPackageManager()) + " support";
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    /**
     * Blocking: called from the mail task's background step.
     */
    public static String getAdvertisingId(Context context) {
        if (context == null) {
            return "";
        }
        return new AdvertisingIdProvider(context).getAdvertisingId();
    }

    private static PackageInfo packageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
