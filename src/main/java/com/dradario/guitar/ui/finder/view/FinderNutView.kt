/*
 * Draws the nut of a chord-finder diagram. It paints a dark block with rounded top corners,
 * optional outlined slots for the strings, and a red cross on each highlighted string. As in the
 * other fret views, positions are computed in unscaled coordinates and mapped through
 * layoutManager.transform.
 */
package com.dradario.guitar.ui.finder.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.dradario.guitar.ui.utils.DimensionsKt.convertDpToPixel

internal class FinderNutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFretView(context, attrs, defStyleAttr) {

    private val outlinePaint = Paint()
    private val fillPaint = Paint()
    var borderEnabled = true

    /**
     * Converted from 3 dp on first use rather than at construction.
     */
    private val cornerRadius: Float by lazy(LazyThreadSafetyMode.NONE) {
        convertDpToPixel(context, 3f)
    }

    init {
        fillPaint.style = Paint.Style.FILL
        outlinePaint.style = Paint.Style.STROKE
    }

    private fun drawFretMarker(canvas: Canvas, fret: Int) {
        outlinePaint.color = Color.RED
        outlinePaint.strokeWidth = scaleWidth(2f)
        outlinePaint.strokeCap = Paint.Cap.ROUND
        val x = layoutManager.getSecondaryExtent() * 0.5f
        // Uses the same bottom-up ordering as the string positions, so marker index 0 lands in the
        // last band; the cross spans 10 units each way before transform.
        val y = stringsStartY + (this.fret.cellCount - fret - 1) * stringsDistance
        val scale = 10f
        val top = y + scale
        val bot = y - scale
        drawScaledLine(canvas, x - scale, top, x + scale, bot, outlinePaint)
        drawScaledLine(canvas, x - scale, bot, x + scale, top, outlinePaint)
    }

    private fun drawStringSlot(canvas: Canvas, string: Int) {
        val x = layoutManager.getSecondaryExtent() * 0.5f
        val y = stringsStartY + string * stringsDistance
        val r = scaleWidth(16f) * 0.5f
        val left = x - r
        val top = y - r
        val right = x + r
        val bottom = y + r
        val rect = RectF(left, top, right, bottom)
        val radius = scaleWidth(3f)
        fillPaint.color = COLOR_SHADOW
        drawRoundedRect(canvas, rect, radius, fillPaint)
        // drawRoundedRect overwrites rect with transformed coordinates, so rect is reset before
        // the outline pass to avoid transforming twice.
        rect.set(left, top, right, bottom)
        outlinePaint.color = COLOR_NUT_HIGHLIGHT
        outlinePaint.strokeWidth = scaleWidth(1f)
        drawRoundedRect(canvas, rect, radius, outlinePaint)
    }

    private fun drawStringSlots(canvas: Canvas, stringsCount: Int) {
        for (i in 0 until stringsCount) {
            drawStringSlot(canvas, i)
        }
    }

    private fun drawRoundedRect(canvas: Canvas, rect: RectF, radius: Float, paint: Paint) {
        startPoint.set(rect.left, rect.top)
        layoutManager.transform(startPoint)
        endPoint.set(rect.right, rect.bottom)
        layoutManager.transform(endPoint)
        rect.set(startPoint.x, startPoint.y, endPoint.x, endPoint.y)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    override fun drawBackground(canvas: Canvas) {
        fillPaint.color = COLOR_NUT
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerRadius, cornerRadius, fillPaint)
        // Repaints the bottom strip, cornerRadius high, with a plain rect, squaring the lower
        // corners so only the top ones stay rounded.
        canvas.drawRect(0f, height - cornerRadius, width.toFloat(), height.toFloat(), fillPaint)
        // borderEnabled toggles only the slots; the block itself is always drawn.
        if (borderEnabled) drawStringSlots(canvas, this.fret.cellCount)
    }

    override fun drawForeground(canvas: Canvas) {
        // Each highlighted cell's index is reduced by one before its marker is placed.
        fret.cells.filter { it.isHighlighted }
                .forEach { drawFretMarker(canvas, it.index - 1) }
    }

    companion object {
        private val COLOR_SHADOW = Color.parseColor("#25000000")
        private val COLOR_NUT = Color.parseColor("#556271")
        private val COLOR_NUT_HIGHLIGHT = Color.parseColor("#4dffffff")
    }
}
