/*
 * Applies one span across the whole of a Spannable, from 0 to its length, with span flags chosen
 * by the caller: either a foreground color or a text appearance taken from a style resource.
 */
package com.dradario.guitar.ui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;

import kotlin.jvm.internal.Intrinsics;

public final class SpannableExtensionsKt {
    public static final void colorSpan(Spannable spannable, Integer color, int flags) {
        Intrinsics.checkNotNullParameter(spannable, "$this$colorSpan");
        // A null color adds no span and leaves the text unchanged.
        if (color != null) {
            spannable.setSpan(new ForegroundColorSpan(color.intValue()), 0, spannable.length(), flags);
        }
    }

    public static final void textAppearanceSpan(Spannable spannable, Context context, int appearanceResId, int flags) {
        Intrinsics.checkNotNullParameter(spannable, "$this$textAppearanceSpan");
        spannable.setSpan(new TextAppearanceSpan(context, appearanceResId), 0, spannable.length(), flags);
    }
}
