/*
 * Adapts a Kotlin no-argument function to a Runnable so it can run as a scene2d action, discarding
 * its result.
 */
package com.dradario.guitar.ui.chordmode.chooser;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class FunctionRunnable implements Runnable {
    private final Function0 callback;

    FunctionRunnable(Function0 callback) {
        this.callback = callback;
    }

    public final void run() {
        Intrinsics.checkNotNullExpressionValue(callback.invoke(), "invoke(...)");
    }
}
