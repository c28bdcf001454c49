/*
 * Wraps a Kotlin no-argument callback as a Runnable, so that a scene2d run action can invoke it at
 * the end of an action sequence.
 */
package com.dradario.guitar.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class FlareFinishRunnable implements Runnable {
    @Override
    public final void run() {
        onFinished.invoke();
    }

    FlareFinishRunnable(Function0<Unit> onFinished) {
        this.onFinished = onFinished;
    }

    private final Function0<Unit> onFinished;
}
