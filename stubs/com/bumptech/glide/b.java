// Stand-in: a renamed (obfuscated) spelling of Glide 4 (Glide), handing on to com.bumptech.glide.Glide.
package com.bumptech.glide;

import android.view.View;

/** Glide. */
public final class b {
    private b() {
    }

    /** with */
    public static RequestManager v(View view) {
        return Glide.with(view);
    }
}
