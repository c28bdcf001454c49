/*
 * A shared, stateless Kotlin callback that prints the stack trace of each Throwable it is given
 * and returns Unit. MainPresenter registers it for song-sync errors in subscribeModel.
 */
package com.dradario.guitar.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StackTraceLogger extends Lambda implements Function1 {
    public static final StackTraceLogger INSTANCE = new StackTraceLogger();

    public final void logThrowable(Throwable it) {
        it.printStackTrace();
    }

    @Override
    public Object invoke(Object value) {
        // Casting to Throwable throws ClassCastException for any other value type.
        this.logThrowable((Throwable) value);
        return Unit.INSTANCE;
    }

    StackTraceLogger() {
        super(1);
    }
}
