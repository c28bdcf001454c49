/*
 * A Kotlin error callback that prints the failure's stack trace and then asks its navigate
 * function to open Screen2.SONG_BOOK. A failed completeOnboarding therefore leads to the song book
 * instead of onboarding.
 */
package com.dradario.guitar.ui.main;

import app.screens.Screen2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SongBookFallback extends Lambda implements Function1 {
    final Function1 navigate;

    public final void handleError(Throwable error) {
        // The trace is printed before navigating, so it is logged even if navigation throws.
        error.printStackTrace();
        this.navigate.invoke(Screen2.SONG_BOOK);
    }

    @Override
    public Object invoke(Object value) {
        this.handleError((Throwable) value);
        return Unit.INSTANCE;
    }

    SongBookFallback(Function1 navigate) {
        super(1);
        this.navigate = navigate;
    }
}
