/*
 * Integer view ids taken from the app's R.id class, 34 in all, so callers can name them through
 * ViewIds rather than R.id. Each value holds the id the resource build gives that name, so it
 * matches the ids used in the layouts.
 */
package com.dradario.guitar.strings;

import com.dradario.guitar.game.player.R;

/**
 * View ids by name, for the classes that look their views up through this holder. Each is the
 * resource id of the same name.
 */
public final class ViewIds {
    /**
     * The constants are listed in alphabetical order of name. Any name added here must also exist
     * as an R.id entry, or this class does not compile.
     */
    public static final int btn_add = R.id.btn_add;
    public static final int btn_buy = R.id.btn_buy;
    public static final int btn_no = R.id.btn_no;
    public static final int btn_play = R.id.btn_play;
    public static final int btn_yes = R.id.btn_yes;
    public static final int chord_mode = R.id.chord_mode;
    public static final int content = R.id.content;
    public static final int fl_image_container = R.id.fl_image_container;
    public static final int iv_ads_locked = R.id.iv_ads_locked;
    public static final int iv_bg = R.id.iv_bg;
    public static final int iv_close = R.id.iv_close;
    public static final int iv_cover = R.id.iv_cover;
    public static final int iv_cover_bg = R.id.iv_cover_bg;
    public static final int iv_lock_left = R.id.iv_lock_left;
    public static final int iv_lock_right = R.id.iv_lock_right;
    public static final int iv_mode = R.id.iv_mode;
    public static final int ll_container = R.id.ll_container;
    public static final int locked_foreground = R.id.locked_foreground;
    public static final int rating = R.id.rating;
    public static final int rv_fretboard = R.id.rv_fretboard;
    public static final int rv_header = R.id.rv_header;
    public static final int shimmer_view_conditions = R.id.shimmer_view_conditions;
    public static final int shimmer_view_description = R.id.shimmer_view_description;
    public static final int shimmer_view_league = R.id.shimmer_view_league;
    public static final int solo_mode = R.id.solo_mode;
    public static final int toggle_container = R.id.toggle_container;
    public static final int tv_advantages = R.id.tv_advantages;
    public static final int tv_conditions = R.id.tv_conditions;
    public static final int tv_description = R.id.tv_description;
    public static final int tv_league = R.id.tv_league;
    public static final int tv_level_caption = R.id.tv_level_caption;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_score = R.id.tv_score;
    public static final int tv_title = R.id.tv_title;

    /**
     * The class only holds constants, so the private constructor keeps it from being instantiated
     * from outside.
     */
    private ViewIds() {
    }
}
