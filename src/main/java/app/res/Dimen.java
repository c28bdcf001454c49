/*
 * Maps dimension names to int IDs in two groups: twenty-two constants with initializers, which are
 * copied into callers at compile time, and four blank finals assigned in the static block when the
 * class is initialized.
 */
package app.res;

public final class Dimen {
	/**
	 * IDs 2131165371 through 2131165377 form a run of seven consecutive values.
	 */
	public static final int compat_button_inset_horizontal_material = 2131165371;
	public static final int compat_button_inset_vertical_material = 2131165372;
	public static final int compat_button_padding_horizontal_material = 2131165373;
	public static final int compat_button_padding_vertical_material = 2131165374;
	public static final int compat_control_corner_material = 2131165375;
	public static final int compat_notification_large_icon_max_height = 2131165376;
	public static final int compat_notification_large_icon_max_width = 2131165377;
	/**
	 * This is a separate consecutive run of fifteen, 2131166045 through 2131166059. The jump after
	 * 2131165377 shows that values are not dense across groups.
	 */
	public static final int notification_action_icon_size = 2131166045;
	public static final int notification_action_text_size = 2131166046;
	public static final int notification_big_circle_margin = 2131166047;
	public static final int notification_content_margin_start = 2131166048;
	public static final int notification_large_icon_height = 2131166049;
	public static final int notification_large_icon_width = 2131166050;
	public static final int notification_main_column_padding_top = 2131166051;
	public static final int notification_media_narrow_margin = 2131166052;
	public static final int notification_right_icon_size = 2131166053;
	public static final int notification_right_side_padding_top = 2131166054;
	public static final int notification_small_icon_background_padding = 2131166055;
	public static final int notification_small_icon_size_as_large = 2131166056;
	public static final int notification_subtext_size = 2131166057;
	public static final int notification_top_pad = 2131166058;
	public static final int notification_top_pad_large_text = 2131166059;

	/**
	 * These are blank finals, so callers read them from the field at runtime rather than copying
	 * them, and they cannot appear as case labels.
	 */
	public static final int tt_video_container_maxheight;
	public static final int tt_video_container_minheight;
	public static final int tt_video_cover_padding_horizon;
	public static final int tt_video_cover_padding_vertical;

	static {
		// These are four consecutive IDs, 2131166255 to 2131166258, and each field must be
		// assigned exactly once here.
		tt_video_container_maxheight = 2131166255;
		tt_video_container_minheight = 2131166256;
		tt_video_cover_padding_horizon = 2131166257;
		tt_video_cover_padding_vertical = 2131166258;
	}
}
