/*
 * A Kotlin no-argument callback that, when invoked, completes the RxJava CompletableEmitter it was
 * built with. ActivityDialogsHelper hands one to the splash overlay so the onHideEvents
 * Completable finishes when the overlay calls back.
 */
package com.dradario.guitar.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CompletionSignal extends Lambda implements Function0 {
    final io.reactivex.CompletableEmitter emitter;

    public final void completeAction() {
        this.emitter.onComplete();
    }

    @Override
    public Object invoke() {
        this.completeAction();
        return Unit.INSTANCE;
    }

    CompletionSignal(io.reactivex.CompletableEmitter emitter) {
        super(0);
        this.emitter = emitter;
    }
}
