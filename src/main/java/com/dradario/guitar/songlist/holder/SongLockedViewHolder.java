/*
 * Shows a song row in its locked state. It runs the shared bind from SongViewHolder, then
 * overrides the play button's label, tint and text color, reveals the locked foreground and hides
 * the ads-lock icon.
 */
package com.dradario.guitar.songlist.holder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dradario.guitar.game.player.R;
import com.dradario.guitar.splitscreen.songlist.model.SongItemVo;
import com.dradario.guitar.ui.utils.CoverVinylTransformation;
import com.dradario.guitar.strings.ViewIds;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class SongLockedViewHolder extends SongViewHolder {
    @Override
    public void bind(@NotNull SongItemVo song, boolean showPlayButton) {
        Intrinsics.checkParameterIsNotNull(song, "song");
        // The base bind runs first so the locked styling below is applied last and wins over
        // anything the base sets on these views.
        super.bind(song, showPlayButton);
        Button playButton = (Button)this.getView().findViewById(ViewIds.btn_play);
        Intrinsics.checkExpressionValueIsNotNull(playButton, "view.btn_play");
        playButton.setText((CharSequence)this.getView().getContext().getString(R.string.songlist_level_unlock));
        playButton = (Button)this.getView().findViewById(ViewIds.btn_play);
        Intrinsics.checkExpressionValueIsNotNull(playButton, "view.btn_play");
        // -1 as an ARGB int is 0xFFFFFFFF, opaque white, so the button is tinted solid white.
        playButton.setBackgroundTintList(ColorStateList.valueOf(-1));
        ((Button)this.getView().findViewById(ViewIds.btn_play)).setTextColor(Color.parseColor("#0f2b64"));
        View lockedForeground = this.getView().findViewById(ViewIds.locked_foreground);
        Intrinsics.checkExpressionValueIsNotNull(lockedForeground, "view.locked_foreground");
        lockedForeground.setVisibility(View.VISIBLE);
        ImageView adsLockedIcon = (ImageView)this.getView().findViewById(ViewIds.iv_ads_locked);
        Intrinsics.checkExpressionValueIsNotNull(adsLockedIcon, "view.iv_ads_locked");
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the row does not
        // shift.
        adsLockedIcon.setVisibility(View.INVISIBLE);
    }

    public SongLockedViewHolder(@NotNull View view, @NotNull CoverVinylTransformation transformation) {
        super(view, transformation);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(transformation, "transformation");
    }
}
