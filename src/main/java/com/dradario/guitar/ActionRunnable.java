/*
 * Adapts a no-argument Kotlin function to Runnable; run calls it and discards the result.
 */
package com.dradario.guitar;

import kotlin.jvm.functions.Function0;

final class ActionRunnable implements Runnable {
    final Function0 action;

    @Override
    public final void run() {
        this.action.invoke();
    }

    ActionRunnable(Function0 action) {
        this.action = action;
    }
}
