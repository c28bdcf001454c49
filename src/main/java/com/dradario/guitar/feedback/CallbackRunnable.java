/*
 * Adapts an optional Kotlin Function0 to a Runnable for scene2d run actions; a null callback makes
 * run do nothing.
 */
package com.dradario.guitar.feedback;

final class CallbackRunnable implements Runnable {
    final kotlin.jvm.functions.Function0 callback;

    @Override
    public final void run() {
        kotlin.jvm.functions.Function0 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }

    CallbackRunnable(kotlin.jvm.functions.Function0 callback) {
        this.callback = callback;
    }
}
