/*
 * Glide bitmap transformation that scales an image to the requested height, keeping its aspect
 * ratio, and anchors it at the left edge, so anything wider than the output is cut off on the
 * right. transform takes an output bitmap of the target size from Glide's pool and hands it to
 * cropBitmap. updateDiskCacheKey feeds a fixed byte key, so every instance shares the same cache
 * entries.
 */
package com.dradario.guitar.ui.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class LeftCropTransformation extends BitmapTransformation {
    private static final byte[] cacheKeyBytes;

    // Scales the source to the output height and draws it from the left edge, so anything past the output width is cropped.
    private final Bitmap cropBitmap(Bitmap result, Bitmap source, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        // Example: a 200x400 source into a 100x200 output gives scale 0.5 and fills it exactly; a
        // 400x200 source gives scale 1, and only the leftmost 100 of its 400 pixels show.
        float scale = (float) outHeight / (float) source.getHeight();
        matrix.postScale(scale, scale);
        if (result == null) {
            result = Bitmap.createBitmap(outWidth, outHeight, this.getSafeConfig(source));
        }

        Canvas canvas = new Canvas(result);
        // Flag 6 is FILTER_BITMAP_FLAG (2) plus DITHER_FLAG (4), for smoother scaled drawing.
        Paint paint = new Paint(6);
        canvas.drawBitmap(source, matrix, paint);
        return result;
    }

    private final Bitmap.Config getSafeConfig(Bitmap bitmap) {
        Bitmap.Config config = bitmap.getConfig();
        Bitmap.Config safeConfig = config;
        // getConfig can return null, in which case ARGB_8888 is used.
        if (config == null) {
            safeConfig = Bitmap.Config.ARGB_8888;
        }

        return safeConfig;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest md) {
        md.update(cacheKeyBytes);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = pool.get(outWidth, outHeight, toTransform.getConfig());
        return this.cropBitmap(bitmap, toTransform, outWidth, outHeight);
    }

    static {
        Charset charset = Key.CHARSET;
        // The disk cache key comes from this constant string, so changing it stops earlier cached
        // results from matching.
        byte[] bytes = "com.dradario.guitar.newonboarding.utils.LeftCropTransformation".getBytes(charset);
        cacheKeyBytes = bytes;
    }
}
