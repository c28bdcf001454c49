/*
 * Maps color names to int IDs in two groups: seven constants with initializers, which the Java
 * compiler copies into every class that reads them, and fifty blank finals filled by the static
 * block below. Reading any of the fifty first triggers class initialization, so callers always see
 * the assigned values. Those fifty are not constant expressions, though, so they cannot serve as
 * switch case labels or annotation values.
 */
package app.res;

public final class Color {
	/**
	 * These are constant expressions, so a changed value only reaches other classes once they are
	 * recompiled, because their copies are fixed at compile time. The IDs are not contiguous:
	 * 2131100305 is followed by 2131100321, then 2131100327.
	 */
	public static final int notification_action_color_filter = 2131100303;
	public static final int notification_icon_bg_color = 2131100304;
	public static final int notification_material_background_media_default_color = 2131100305;
	public static final int primary_text_default_material_dark = 2131100321;
	public static final int ripple_material_light = 2131100327;
	public static final int secondary_text_default_material_dark = 2131100328;
	public static final int secondary_text_default_material_light = 2131100329;

	/**
	 * These fields have no initializers. Java requires each one to be assigned exactly once in the
	 * static block, so a field added here without a matching assignment there fails to compile.
	 */
	public static final int tt_cancle_bg;
	public static final int tt_divider;
	public static final int tt_download_app_name;
	public static final int tt_download_bar_background;
	public static final int tt_download_bar_background_new;
	public static final int tt_download_text_background;
	public static final int tt_draw_btn_back;
	public static final int tt_full_screen_skip_bg;
	public static final int tt_header_font;
	public static final int tt_heise3;
	public static final int tt_listview;
	public static final int tt_listview_press;
	public static final int tt_rating_comment;
	public static final int tt_rating_comment_vertical;
	public static final int tt_rating_star;
	public static final int tt_skip_red;
	public static final int tt_ssxinbaise4;
	public static final int tt_ssxinbaise4_press;
	public static final int tt_ssxinheihui3;
	public static final int tt_ssxinhongse1;
	public static final int tt_ssxinmian1;
	public static final int tt_ssxinmian11;
	public static final int tt_ssxinmian15;
	public static final int tt_ssxinmian6;
	public static final int tt_ssxinmian7;
	public static final int tt_ssxinmian8;
	public static final int tt_ssxinxian11;
	public static final int tt_ssxinxian11_selected;
	public static final int tt_ssxinxian3;
	public static final int tt_ssxinxian3_press;
	public static final int tt_ssxinzi12;
	public static final int tt_ssxinzi15;
	public static final int tt_ssxinzi4;
	public static final int tt_ssxinzi9;
	public static final int tt_text_font;
	public static final int tt_titlebar_background_dark;
	public static final int tt_titlebar_background_ffffff;
	public static final int tt_titlebar_background_light;
	public static final int tt_trans_black;
	public static final int tt_trans_half_black;
	public static final int tt_transparent;
	public static final int tt_video_player_text;
	public static final int tt_video_player_text_withoutnight;
	public static final int tt_video_playerbg_color;
	public static final int tt_video_shadow_color;
	public static final int tt_video_shaoow_color_fullscreen;
	public static final int tt_video_time_color;
	public static final int tt_video_traffic_tip_background_color;
	public static final int tt_video_transparent;
	public static final int tt_white;

	static {
		// The fifty IDs run consecutively from 2131100357 to 2131100406 in declaration order, one
		// apart: 2131100406 minus 2131100357 is 49, and adding one gives fifty. A new field
		// inserted into this run needs a value that keeps every ID in the class distinct.
		tt_cancle_bg = 2131100357;
		tt_divider = 2131100358;
		tt_download_app_name = 2131100359;
		tt_download_bar_background = 2131100360;
		tt_download_bar_background_new = 2131100361;
		tt_download_text_background = 2131100362;
		tt_draw_btn_back = 2131100363;
		tt_full_screen_skip_bg = 2131100364;
		tt_header_font = 2131100365;
		tt_heise3 = 2131100366;
		tt_listview = 2131100367;
		tt_listview_press = 2131100368;
		tt_rating_comment = 2131100369;
		tt_rating_comment_vertical = 2131100370;
		tt_rating_star = 2131100371;
		tt_skip_red = 2131100372;
		tt_ssxinbaise4 = 2131100373;
		tt_ssxinbaise4_press = 2131100374;
		tt_ssxinheihui3 = 2131100375;
		tt_ssxinhongse1 = 2131100376;
		tt_ssxinmian1 = 2131100377;
		tt_ssxinmian11 = 2131100378;
		tt_ssxinmian15 = 2131100379;
		tt_ssxinmian6 = 2131100380;
		tt_ssxinmian7 = 2131100381;
		tt_ssxinmian8 = 2131100382;
		tt_ssxinxian11 = 2131100383;
		tt_ssxinxian11_selected = 2131100384;
		tt_ssxinxian3 = 2131100385;
		tt_ssxinxian3_press = 2131100386;
		tt_ssxinzi12 = 2131100387;
		tt_ssxinzi15 = 2131100388;
		tt_ssxinzi4 = 2131100389;
		tt_ssxinzi9 = 2131100390;
		tt_text_font = 2131100391;
		tt_titlebar_background_dark = 2131100392;
		tt_titlebar_background_ffffff = 2131100393;
		tt_titlebar_background_light = 2131100394;
		tt_trans_black = 2131100395;
		tt_trans_half_black = 2131100396;
		tt_transparent = 2131100397;
		tt_video_player_text = 2131100398;
		tt_video_player_text_withoutnight = 2131100399;
		tt_video_playerbg_color = 2131100400;
		tt_video_shadow_color = 2131100401;
		tt_video_shaoow_color_fullscreen = 2131100402;
		tt_video_time_color = 2131100403;
		tt_video_traffic_tip_background_color = 2131100404;
		tt_video_transparent = 2131100405;
		// This is the last assignment. Once the block completes, the class is initialized and
		// every blank final holds its one permanent value.
		tt_white = 2131100406;
	}
}
