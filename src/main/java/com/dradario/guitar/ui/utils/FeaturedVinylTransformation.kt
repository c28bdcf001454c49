/*
 * Glide transformation that makes a square bitmap of the output height. It draws the cover, shrunk
 * to 90% and centred, and then draws the vinyl image scaled to the full square on top of it. The
 * scaled vinyl is cached and decoded again only when the requested size changes. The disk cache
 * key uses only the class name.
 */
package com.dradario.guitar.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.dradario.guitar.game.player.R
import java.security.MessageDigest
import kotlin.math.abs

class FeaturedVinylTransformation(private val context: Context) : BitmapTransformation() {

    private var vinylBitmap: Bitmap? = null

    private val canonicalName: String? = FeaturedVinylTransformation::class.java.canonicalName

    /**
     * Decoded and scaled on first use, and again whenever the requested size changes.
     */
    private fun createFeaturedBitmap(width: Int, height: Int): Bitmap {
        // transform always passes outHeight for both sides, so a change in height alone decides
        // whether the image is decoded again.
        if (vinylBitmap == null || vinylBitmap!!.width != width || vinylBitmap!!.height != height) {
            vinylBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_featured_vinyl)
                .let { bitmap -> Bitmap.createScaledBitmap(bitmap, width, height, false) }
        }
        return vinylBitmap!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(canonicalName?.toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, cover: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val vinyl = createFeaturedBitmap(outHeight, outHeight)
        val bitmap = pool.get(outHeight, outHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.TRANSPARENT)
        // With outHeight 200 the cover becomes 180x180 and is offset by |180 - 200| / 2 = 10 on
        // each axis, which centres it inside the 200x200 vinyl.
        val scaledCover = Bitmap.createScaledBitmap(cover, (outHeight * 0.9f).toInt(), (outHeight * 0.9f).toInt(), false)
        canvas.drawBitmap(scaledCover, abs(scaledCover.width - vinyl.width) / 2f, abs(scaledCover.height - vinyl.height) / 2f, null)
        // Drawn last and at the origin, because it fills the whole output and must cover the
        // cover's edges.
        canvas.drawBitmap(vinyl, 0f, 0f, null)
        return bitmap
    }
}
