/*
 * Wraps a Kotlin no-argument callback as a Runnable so a scene2d run action can invoke it when a
 * sequence ends.
 */
package com.dradario.guitar.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class HoldFinishRunnable implements Runnable {
    @Override
    public final void run() {
        onFinished.invoke();
    }

    HoldFinishRunnable(Function0<Unit> onFinished) {
        this.onFinished = onFinished;
    }

    private final Function0<Unit> onFinished;
}
