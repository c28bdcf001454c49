/*
 * Prints the stack trace of each Throwable it receives; its shared INSTANCE is the error handler
 * for note events in GamePresenter.subscribeToEvents.
 */
package com.dradario.guitar.finishscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PlaybackErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final PlaybackErrorLogger INSTANCE = new PlaybackErrorLogger();

    PlaybackErrorLogger() {
        super(1);
    }

    public final void logError(Throwable it) {
        it.printStackTrace();
    }

    @Override
    public Unit invoke(Throwable it) {
        logError(it);
        return Unit.INSTANCE;
    }
}
