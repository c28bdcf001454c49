/*
 * Kotlin one-argument function singleton that detaches a ring image from its view: it drops
 * pending actions, restores scale 1 and removes the image from its parent.
 */
package com.dradario.guitar.feedback;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FrameClearer extends Lambda implements Function1 {
    public static final FrameClearer clearer = new FrameClearer();

    public final void clearFrame(Image frame) {
        frame.clearActions();
        frame.setScale(1);
        frame.remove();
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not an Image throws ClassCastException.
        clearFrame((Image)obj);
        return Unit.INSTANCE;
    }

    FrameClearer() {
        super(1);
    }
}
