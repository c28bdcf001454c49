package com.dradario.guitar.ui.utils;

import kotlin.i0.d.n0;
import kotlin.i0.d.r;

public final class StringExtensionsKt {
    public static final String EMPTY(n0 receiver) {
        r.e(receiver, "$this$EMPTY");
        return "";
    }
}
