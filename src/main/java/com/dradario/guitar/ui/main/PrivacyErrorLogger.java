/*
 * A shared, stateless Kotlin one-argument callback that prints the stack trace of the Throwable it
 * receives and returns Unit. MainPresenter.loadPrivacySettings passes it with the privacy-settings
 * stream.
 */
package com.dradario.guitar.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PrivacyErrorLogger extends Lambda implements Function1 {
    public static final PrivacyErrorLogger INSTANCE = new PrivacyErrorLogger();

    public final void logError(Throwable error) {
        error.printStackTrace();
    }

    @Override
    public Object invoke(Object value) {
        // Casting to Throwable throws ClassCastException for any other value type.
        this.logError((Throwable) value);
        return Unit.INSTANCE;
    }

    PrivacyErrorLogger() {
        super(1);
    }
}
