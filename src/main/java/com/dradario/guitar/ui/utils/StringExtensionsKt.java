/*
 * Returns the empty string as an extension on the String companion object, giving callers a named
 * constant.
 */
package com.dradario.guitar.ui.utils;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

public final class StringExtensionsKt {
    public static final String EMPTY(StringCompanionObject receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$EMPTY");
        return "";
    }
}
