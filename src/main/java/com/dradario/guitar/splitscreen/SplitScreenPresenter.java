/*
 * Presenter contract for the split screen: observeFeature delivers one SplitScreenFeature as a
 * Single, or an error.
 */
package com.dradario.guitar.splitscreen;

import com.dradario.guitar.ui.splitscreen.features.SplitScreenFeature;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;
import app.screen.list.ItemMarker;

public interface SplitScreenPresenter extends ItemMarker {
    @NotNull
    Single<SplitScreenFeature> observeFeature();
}
