/*
 * A click listener that runs a stored callback on each click, except in a frame where a new touch
 * has just gone down.
 */
package com.dradario.guitar.ui.chordmode.labels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClickCallbackListener extends ClickListener {
    final Function0 callback;

    public ClickCallbackListener(@NotNull Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void clicked(@NotNull InputEvent event, float x, float y) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // justTouched is true in any frame where a touch-down occurred, so clicks in such a frame
        // are skipped.
        boolean fireClick = !Gdx.input.justTouched();
        if (fireClick) {
            callback.invoke();
        }
    }
}
