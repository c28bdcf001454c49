// Stand-in: a renamed (obfuscated) spelling of Glide 4 (BitmapTransformation), extending com.bumptech.glide.load.resource.bitmap.BitmapTransformation.
package com.bumptech.glide.load.r.d;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.n;
import com.bumptech.glide.load.p.a0.e_2;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/** BitmapTransformation, whose renamed members the subclasses implement. */
public abstract class f_2 extends BitmapTransformation implements n<Bitmap> {
    /** updateDiskCacheKey */
    public abstract void b(MessageDigest messageDigest);

    /** transform */
    protected abstract Bitmap c(e_2 pool, Bitmap toTransform, int outWidth, int outHeight);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        b(messageDigest);
    }

    @Override
    protected final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return c(pool instanceof e_2 ? (e_2) pool : new e_2(pool), toTransform, outWidth, outHeight);
    }
}
