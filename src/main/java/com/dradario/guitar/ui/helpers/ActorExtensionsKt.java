/*
 * Static scene2d helpers: one adds each actor of an iterable to a stage in iteration order, the
 * other scales a label so its font shows at a requested size.
 */
package com.dradario.guitar.ui.helpers;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.assets.generated.FontAsset;

public final class ActorExtensionsKt {

    public static void addActors(Stage stage, Iterable<? extends Actor> iterable) {
        for (Object next : iterable) {
            stage.addActor((Actor) next);
        }
    }

    /**
     * Scales the label's font so it is drawn with the given size.
     */
    public static void setFontSize(Label label, int size, FontAsset fontAsset) {
        // The division is done in float. Asking for 24 with a font generated at size 48 gives a
        // scale of 0.5.
        label.setFontScale((float) size / fontAsset.getParameter().size);
    }
}
