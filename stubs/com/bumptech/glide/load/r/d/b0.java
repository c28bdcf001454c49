// Stand-in: a renamed (obfuscated) spelling of Glide 4 (TransformationUtils), handing on to it.
package com.bumptech.glide.load.r.d;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/** TransformationUtils. */
public final class b0 {
    private b0() {
    }

    /** roundedCorners */
    public static Bitmap o(BitmapPool pool, Bitmap inBitmap, int roundingRadius) {
        return TransformationUtils.roundedCorners(pool, inBitmap, roundingRadius);
    }
}
