/*
 * Image view that scales its drawable to fill the padded area without distortion. It keeps the
 * drawable's bottom edge and horizontal centre, cropping from the top and equally from both sides.
 * The matrix is worked out in setFrame on each layout, which needs the MATRIX scale type set in
 * init. The view's content width and the drawable's scaled height are reported to the listener.
 */
package com.dradario.guitar.ui.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class BottomCropImageView : AppCompatImageView {

    private var listener: CropListener? = null

    init {
        scaleType = ScaleType.MATRIX
    }

    @JvmOverloads
    constructor(context: Context, set: AttributeSet? = null, defStyle: Int = 0) : super(context, set, defStyle)

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val drawable = drawable
        if (drawable != null) {
            val matrix = imageMatrix
            val width = r - l - paddingLeft - paddingRight
            val height = b - t - paddingTop - paddingBottom
            val intrinsicWidth = drawable.intrinsicWidth
            val intrinsicHeight = drawable.intrinsicHeight
            var scale: Float
            // Compares aspect ratios by cross-multiplying. For a 500x1000 drawable in a 300x300
            // area, 500*300 is not greater than 1000*300, so the scale is 300/500 = 0.6.
            if (intrinsicWidth * height > intrinsicHeight * width) {
                scale = height.toFloat() / intrinsicHeight.toFloat()
            } else {
                scale = width.toFloat() / intrinsicWidth.toFloat()
            }
            // With those numbers the source rectangle is (0, 500, 500, 1000), the bottom half of
            // the drawable, and it has the same aspect as the destination, so END maps it exactly.
            val src = RectF((intrinsicWidth.toFloat() - (width.toFloat() / scale)) / 2f, intrinsicHeight.toFloat() - (height.toFloat() / scale), (intrinsicWidth.toFloat() + (width.toFloat() / scale)) / 2f, intrinsicHeight.toFloat())
            val dst = RectF(0f, 0f, width.toFloat(), height.toFloat())
            matrix.setRectToRect(src, dst, Matrix.ScaleToFit.END)
            imageMatrix = matrix

            // Reports the drawable's full scaled height, not the view's height. In the example
            // that is 1000 * 0.6 = 600.
            listener?.onCropSizeChanged(width, (intrinsicHeight.toFloat() * scale).toInt())
        }

        return super.setFrame(l, t, r, b)
    }

    fun setListener(listener: CropListener?) {
        this.listener = listener
    }

    interface CropListener {
        fun onCropSizeChanged(width: Int, height: Int)
    }

}
