package com.dradario.subscriptions.util

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * A round bullet of the given radius and color before the first line of the span, the text
 * indented by the bullet and the gap.
 */
class AdvantageBulletSpan(
    private val radius: Int,
    private val gap: Int,
    private val color: Int
) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = 2 * radius + gap

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        if ((text as? Spanned)?.getSpanStart(this) != start) return
        val oldStyle = paint.style
        val oldColor = paint.color
        paint.style = Paint.Style.FILL
        paint.color = color
        canvas.drawCircle((x + dir * radius).toFloat(), (top + bottom) / 2f, radius.toFloat(), paint)
        paint.style = oldStyle
        paint.color = oldColor
    }
}
