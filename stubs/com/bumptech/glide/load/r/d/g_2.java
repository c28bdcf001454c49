// Stand-in: a renamed (obfuscated) spelling of Glide 4 (BitmapTransitionOptions), handing on to it.
package com.bumptech.glide.load.r.d;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

/** BitmapTransitionOptions. */
public final class g_2 {
    private g_2() {
    }

    /** withCrossFade */
    public static BitmapTransitionOptions j() {
        return BitmapTransitionOptions.withCrossFade();
    }
}
