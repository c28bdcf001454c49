// Stand-in: a renamed (obfuscated) spelling of Glide 4 (RequestOptions), extending com.bumptech.glide.request.RequestOptions.
package com.bumptech.glide.q;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.n;
import com.bumptech.glide.request.RequestOptions;

/** RequestOptions. */
public class h_2 extends RequestOptions {
    /** noTransformation */
    public static h_2 n0() {
        return (h_2) new h_2().dontTransform().autoClone();
    }

    /** circleCrop */
    public h_2 e() {
        return (h_2) circleCrop();
    }

    /** diskCacheStrategy */
    public h_2 h(DiskCacheStrategy strategy) {
        return (h_2) diskCacheStrategy(strategy);
    }

    /** error */
    public h_2 j(int resourceId) {
        return (h_2) error(resourceId);
    }

    /** placeholder */
    public h_2 U(int resourceId) {
        return (h_2) placeholder(resourceId);
    }

    /** transform */
    @SafeVarargs
    public final h_2 i0(n<Bitmap>... transformations) {
        return (h_2) transform(transformations);
    }
}
