/*
 * Zero-argument click action bound to one guitar. Invoking it passes that guitar to the stored
 * one-argument callback and returns Unit, so the carousel's shared tap handler learns which button
 * was clicked.
 */
package com.dradario.guitar.ui.chordmode.chooser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class GuitarClickAction extends Lambda implements Function0 {
    final GuitarSkinButton guitar;
    final Function1 callback;

    public final void invokeCallback() {
        callback.invoke(guitar);
    }

    @Override
    public Object invoke() {
        this.invokeCallback();
        return Unit.INSTANCE;
    }

    GuitarClickAction(GuitarSkinButton guitar, GuitarCarousel carousel, Function1 callback) {
        super(0);
        this.guitar = guitar;
        this.callback = callback;
    }
}
