/*
 * Glide transformation that draws the cover scaled to a square of the output height, rounds its
 * corners, and then draws a vinyl image that overlaps the cover's right edge. The output is wider
 * than it is tall, so outWidth is ignored. The scaled vinyl is cached in vinylBitmap and reused
 * while the height stays the same. The disk cache key comes only from the class name.
 */
package com.dradario.guitar.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.dradario.guitar.game.player.R
import java.security.MessageDigest

class CoverVinylTransformation(private val context: Context) : BitmapTransformation() {

    /**
     * Last scaled vinyl; replaced only when the computed size differs from the size it holds.
     */
    private var vinylBitmap: Bitmap? = null

    private val canonicalName: String? = CoverVinylTransformation::class.java.canonicalName

    /**
     * The vinyl is decoded and scaled on the first call and again whenever the requested size
     * changes; otherwise the cached bitmap is returned.
     */
    private fun createVinylBitmap(width: Int, height: Int): Bitmap {
        // transform passes outHeight for both arguments. For example, with 100 the height is
        // 100/1.5714285 = 63.6, truncated to 63, and the width is 100/3.3846154 = 29.5, truncated
        // to 29.
        val imageHeight = (height / 1.5714285f).toInt()
        val imageWidth = (width / 3.3846154f).toInt()

        val cached = vinylBitmap
        if (cached == null || cached.width != imageWidth || cached.height != imageHeight) {
            vinylBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_cover_vinyl)
                .let { bitmap -> Bitmap.createScaledBitmap(bitmap, imageWidth, imageHeight, false) }
        }
        return vinylBitmap!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(canonicalName?.toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, cover: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val vinyl = createVinylBitmap(outHeight, outHeight)
        // The part of the vinyl's width that lies over the cover. With a 29-pixel vinyl this is
        // 17.16, so the output is 100 + 29 - 17.16 = 111.84 wide, truncated to 111 when the pooled
        // bitmap is taken.
        val unoccupiedWidth = vinyl.width / 1.69f
        val width = outHeight + vinyl.width.toFloat() - unoccupiedWidth
        val bitmap = pool.get(width.toInt(), outHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val scaledCover = Bitmap.createScaledBitmap(cover, outHeight, outHeight, false).let {
            // The scaled square cover gets rounded corners with a radius of 4 passed through
            // DimensionsKt.convertDpToPixel.
            TransformationUtils.roundedCorners(pool, it, DimensionsKt.convertDpToPixel(context, 4f).toInt())
        }
        canvas.drawBitmap(scaledCover, 0f, 0f, null)
        // Drawn after the cover, so it lies on top of the cover's right edge. With the numbers
        // above it sits at x = 82.84 and y = (100 - 63) / 2 = 18.5, which centres it vertically.
        canvas.drawBitmap(vinyl, (outHeight - unoccupiedWidth), (outHeight - vinyl.height) / 2f, null)
        return bitmap
    }
}
