/*
 * Opens this app's store page, preferring the store app's market link when the Play Store package
 * is installed and falling back to the web URL otherwise.
 */
package com.dradario.guitar.promo2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class StoreOpener {
    public static final Companion INSTANCE = new Companion();

    public static final class Companion {
        private Companion() {}

        public final void openStore(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String newUrl = "https://play.google.com/store/apps/details?id=";
            // Use the store app link when the Play Store package is installed.
            try {
                // Any exception from this lookup, such as the package being absent, skips the next
                // line and keeps the web URL.
                context.getPackageManager().getPackageInfo("com.android.vending", 0);
                newUrl = "market://details?id=";
            } catch (Exception ignored) {}
            newUrl += context.getPackageName();

            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl)));
        }
    }
}
