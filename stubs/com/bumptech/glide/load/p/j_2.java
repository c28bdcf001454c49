// Stand-in: a renamed (obfuscated) spelling of Glide 4 (DiskCacheStrategy), handing on to it.
package com.bumptech.glide.load.p;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** DiskCacheStrategy. */
public final class j_2 {
    private j_2() {
    }

    /** ALL */
    public static final DiskCacheStrategy a_6 = DiskCacheStrategy.ALL;
}
