/*
 * Glide target that puts each loaded drawable into a BottomCropImageView. SplashOverlay hands one
 * to Glide when it builds the splash background.
 */
package com.dradario.guitar.songlist2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dradario.guitar.ui.view.BottomCropImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundTarget extends CustomTarget<Drawable> {
    final BottomCropImageView view;

    @Override
    public void onResourceReady(@NotNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        Intrinsics.checkParameterIsNotNull(resource, "resource");
        this.view.setImageDrawable(resource);
    }

    /**
     * Nothing happens on clear, so the view keeps whatever drawable it last received.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    BackgroundTarget(BottomCropImageView imageView) {
        super();
        this.view = imageView;
    }
}
