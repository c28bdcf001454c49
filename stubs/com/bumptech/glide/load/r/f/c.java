// Stand-in: a renamed (obfuscated) spelling of Glide 4 (DrawableTransitionOptions), handing on to it.
package com.bumptech.glide.load.r.f;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/** DrawableTransitionOptions. */
public final class c {
    private c() {
    }

    /** withCrossFade */
    public static DrawableTransitionOptions j() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
