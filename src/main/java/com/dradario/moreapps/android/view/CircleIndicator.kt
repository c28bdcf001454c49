/*
 * Draws a horizontal row of dots centred in the view and redraws it whenever the count or the
 * selected position changes. A position outside 0 until itemCount leaves every dot unfilled.
 */
package com.dradario.moreapps.android.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of [itemCount] dots; the one at [currentPosition] is filled.
 */
class CircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Each setter calls invalidate so the next frame draws the new row.
     */
    var itemCount: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var currentPosition: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The radius is 4dp converted to pixels. Dot centres sit four radii apart, which leaves a gap
     * of two radii between dots.
     */
    private val radius = 4f * resources.displayMetrics.density
    private val filled = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val empty = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (itemCount <= 0) return
        val step = radius * 4
        // For a width of 400px, radius 8 and 5 dots, the step is 32 and x starts at (400 - 128) /
        // 2 = 136. The centres then fall at 136, 168, 200, 232 and 264, which is symmetric about
        // 200.
        var x = (width - step * (itemCount - 1)) / 2f
        val y = height / 2f
        for (i in 0 until itemCount) {
            canvas.drawCircle(x, y, radius, if (i == currentPosition) filled else empty)
            x += step
        }
    }
}
