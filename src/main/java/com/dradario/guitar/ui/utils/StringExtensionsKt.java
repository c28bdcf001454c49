package com.dradario.guitar.ui.utils;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.i0.d.r;

public final class StringExtensionsKt {
    public static final String EMPTY(StringCompanionObject receiver) {
        r.e(receiver, "$this$EMPTY");
        return "";
    }
}
