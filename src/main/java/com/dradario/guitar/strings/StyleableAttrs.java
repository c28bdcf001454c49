package com.dradario.guitar.strings;

import com.dradario.guitar.game.player.R;

/**
 * Styleable attribute sets by name, for the views that read their attributes through this holder.
 */
public final class StyleableAttrs {
    /** drawableBottom, drawableEnd, drawableStart, drawableTop: indices 0 to 3. */
    public static final int[] ButtonWithDrawables = R.styleable.ButtonWithDrawables;

    /** buttonMargin, iconTint, menu: indices 0 to 2. */
    public static final int[] Sidebar = R.styleable.Sidebar;

    private StyleableAttrs() {
    }
}
