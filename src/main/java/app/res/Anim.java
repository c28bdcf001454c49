/*
 * Holds two int constants set in a static initializer, read at runtime.
 */
package app.res;

public final class Anim {
	public static final int	tt_dislike_animation_dismiss;
	public static final int	tt_dislike_animation_show;

	static {
		tt_dislike_animation_dismiss = 2130772008;
		tt_dislike_animation_show = 2130772009;
	}
}
