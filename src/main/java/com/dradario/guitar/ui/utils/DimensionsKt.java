/*
 * Converts dp to pixels by multiplying by densityDpi / 160, with no rounding: at densityDpi 480
 * the factor is 3, so 10 dp gives 30.0 px.
 */
package com.dradario.guitar.ui.utils;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class DimensionsKt {
    public static final float convertDpToPixel(Context receiver, float dp) {
        Intrinsics.checkNotNullParameter(receiver, "$this$convertDpToPixel");
        Resources resources = receiver.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        return ((float) resources.getDisplayMetrics().densityDpi) / 160.0f * dp;
    }
}
