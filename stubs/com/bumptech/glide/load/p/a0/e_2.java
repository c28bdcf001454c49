// Stand-in: a renamed (obfuscated) spelling of Glide 4 (BitmapPool), a BitmapPool handing on to Glide's pool.
package com.bumptech.glide.load.p.a0;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** BitmapPool. */
public final class e_2 implements BitmapPool {
    private final BitmapPool pool;

    public e_2(BitmapPool pool) {
        this.pool = pool;
    }

    /** get: a bitmap of the size and config, erased to transparent. */
    public Bitmap d(int width, int height, Bitmap.Config config) {
        return pool.get(width, height, config);
    }

    @Override
    public long getMaxSize() {
        return pool.getMaxSize();
    }

    @Override
    public void setSizeMultiplier(float sizeMultiplier) {
        pool.setSizeMultiplier(sizeMultiplier);
    }

    @Override
    public void put(Bitmap bitmap) {
        pool.put(bitmap);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return pool.get(width, height, config);
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return pool.getDirty(width, height, config);
    }

    @Override
    public void clearMemory() {
        pool.clearMemory();
    }

    @Override
    public void trimMemory(int level) {
        pool.trimMemory(level);
    }
}
