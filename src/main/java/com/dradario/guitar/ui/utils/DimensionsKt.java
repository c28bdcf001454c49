package com.dradario.guitar.ui.utils;

import android.content.Context;
import android.content.res.Resources;

import kotlin.i0.d.r;

public final class DimensionsKt {
    public static final float convertDpToPixel(Context receiver, float dp) {
        r.e(receiver, "$this$convertDpToPixel");
        Resources resources = receiver.getResources();
        r.d(resources, "resources");
        return ((float) resources.getDisplayMetrics().densityDpi) / 160.0f * dp;
    }
}
