/*
 * Prints the stack trace of each Throwable it receives; its shared INSTANCE handles errors from
 * the result-saving chain in GamePresenter.completeSong.
 */
package com.dradario.guitar.finishscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ScoreErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ScoreErrorLogger INSTANCE = new ScoreErrorLogger();

    ScoreErrorLogger() {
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
