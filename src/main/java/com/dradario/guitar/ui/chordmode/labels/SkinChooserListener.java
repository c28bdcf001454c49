/*
 * Adapts two Kotlin functions to GuitarChooserListener: a chosen skin is passed to the
 * one-argument function, and a dismissal calls the no-argument one. Both callbacks are fixed at
 * construction.
 */
package com.dradario.guitar.ui.chordmode.labels;

import com.dradario.guitar.game.instrument.SkinType;
import com.dradario.guitar.ui.chordmode.chooser.GuitarChooser;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SkinChooserListener implements GuitarChooser.GuitarChooserListener {

    final Function1 onSkinSelected;
    final Function0 onDismiss;

    /**
     * Package-private, so instances are created only within this package, as ChordModeViews does.
     */
    SkinChooserListener(
        @NotNull Function1 onSkinSelected,
        @NotNull Function0 onDismiss
    ) {
        this.onSkinSelected = onSkinSelected;
        this.onDismiss = onDismiss;
    }

    @Override
    public void onSkinSelected(@NotNull SkinType skin) {
        Intrinsics.checkNotNullParameter(skin, "skin");
        onSkinSelected.invoke(skin);
    }

    @Override
    public void onDismiss() {
        onDismiss.invoke();
    }
}
