/*
 * Draws the body of a chord-finder fret: a white board with edge lines, horizontal strings and
 * grey dots on selectable cells. The foreground is either one rounded finger bar or circles with
 * titles on highlighted strings. Shapes are laid out in unscaled coordinates, with the secondary
 * extent across the board and the primary extent along it, and mapped through
 * layoutManager.transform before drawing. fillPaint is shared by most elements, so each helper
 * sets its own colour and stroke width first.
 */
package com.dradario.guitar.ui.finder.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.dradario.guitar.finder.fret.FretPattern.DotPattern
import com.dradario.guitar.finder.fret.FretPattern.FretCell

internal class FinderFretBackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFretView(context, attrs, defStyleAttr) {

    private val fillPaint = Paint()
    private val strokePaint = Paint()
    private val accentPaint = Paint()
    private val textPaint = Paint()

    init {
        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL
        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        accentPaint.isAntiAlias = true
        accentPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
        textPaint.textAlign = Paint.Align.CENTER
    }

    /**
     * The bar runs between the two strings' y positions, inset by the radius at each end, and its
     * label is centered halfway between the inset ends.
     */
    private fun drawFingerBar(canvas: Canvas, fromString: Int, toString: Int, numerator: String) {
        val y1 = getStringY(fromString)
        val y2 = getStringY(toString)
        val x1 = layoutManager.getSecondaryExtent() * 0.5f
        val radius = layoutManager.getSecondaryExtent() * 0.3f
        val top = y1 + radius
        val bottom = y2 - radius
        val center = bottom + (top - bottom) / 2f
        startPoint.set(x1 - radius, top)
        endPoint.set(x1 + radius, bottom)
        layoutManager.transform(startPoint)
        layoutManager.transform(endPoint)
        fillPaint.color = COLOR_ACCENT
        canvas.drawRoundRect(
            startPoint.x, startPoint.y, endPoint.x, endPoint.y,
            radius,
            radius,
            fillPaint
        )
        drawLabel(canvas, numerator, center)
    }

    private fun drawDot(canvas: Canvas, string: Int) {
        fillPaint.color = COLOR_DOT
        val radius = scaleWidth(8f)
        startPoint.set(layoutManager.getSecondaryExtent() * 0.5f, string * stringsDistance)
        layoutManager.transform(startPoint)
        canvas.drawCircle(startPoint.x, startPoint.y, radius, fillPaint)
    }

    private fun drawDots(canvas: Canvas, cells: Array<FretCell>) {
        // Only cells marked selectable get a dot.
        cells.filter { it.isSelectable }
                .forEach { drawDot(canvas, it.index) }
    }

    private fun drawOpenString(canvas: Canvas, numerator: String, cellIndex: Int, muted: Boolean) {
        val x = layoutManager.getSecondaryExtent() * 0.5f
        val y = getStringY(cellIndex)
        val r = layoutManager.getSecondaryExtent() * 0.3f
        // Muted strings get the grey colour, others the accent colour.
        fillPaint.color = if (muted) COLOR_OPEN_STRING else COLOR_ACCENT
        startPoint.set(x, y)
        layoutManager.transform(startPoint)
        canvas.drawCircle(startPoint.x, startPoint.y, r, fillPaint)
        drawLabel(canvas, numerator, y)
    }

    private fun drawStrings(canvas: Canvas, stringsCount: Int) {
        val distance = stringsDistance
        val startY = stringsStartY
        var width = scaleHeight(4f)
        fillPaint.color = COLOR_STRING
        fillPaint.strokeWidth = width
        var y: Float
        for (i in 0 until stringsCount) {
            // From the middle string on, the stroke is 0.7 times as wide; with 6 strings, indices
            // 3 to 5 use the reduced width and 0 to 2 the full one.
            if (i == stringsCount / 2) {
                width *= 0.7f
                fillPaint.strokeWidth = width
            }
            // Each line is shifted up by half its stroke width.
            y = i * distance + startY - width * 0.5f
            drawScaledLine(canvas, 0f, y, layoutManager.getSecondaryExtent(), y, fillPaint)
        }
    }

    private fun drawLabel(canvas: Canvas, label: String, y: Float) {
        textPaint.textSize = layoutManager.getSecondaryExtent() * 0.3f
        textPaint.color = COLOR_TEXT
        startPoint.set(layoutManager.getSecondaryExtent() * 0.5f, y)
        layoutManager.transform(startPoint)
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyphs sit vertically centered on y.
        startPoint.set(startPoint.x, startPoint.y - (textPaint.descent() + textPaint.ascent()) * 0.5f)
        canvas.drawText(label, startPoint.x, startPoint.y, textPaint)
    }

    private fun drawFretboard(canvas: Canvas) {
        canvas.drawColor(COLOR_WHITE)
        val width = layoutManager.getSecondaryExtent()
        val height = layoutManager.getPrimaryExtent()
        // Edge lines are inset by half their stroke, so the whole stroke stays inside the board.
        val edgeWidth = scaleWidth(2f)
        val edge = edgeWidth * 0.5f
        fillPaint.color = COLOR_FRET_SHADOW
        fillPaint.strokeWidth = edgeWidth
        drawScaledLine(canvas, edge, 0f, edge, height, fillPaint)
        drawScaledLine(canvas, width - edge, 0f, width - edge, height, fillPaint)
        val edgeHeight = scaleHeight(2f)
        val edgeY = edgeHeight * 0.5f
        fillPaint.color = COLOR_FRET_LINE
        fillPaint.strokeWidth = edgeHeight
        drawScaledLine(canvas, 0f, edgeY, width, edgeY, fillPaint)
        drawScaledLine(canvas, 0f, height - edgeY, width, height - edgeY, fillPaint)
    }

    private fun getStringY(string: Int): Float {
        val distance = stringsDistance
        val startY = stringsStartY
        val width = scaleHeight(2f)
        // Reverses the index so string 0 lies in the last band; with 6 cells, spacing 100 and
        // start 50, string 0 maps to 550 and string 5 to 50, each minus half of a 2-unit stroke.
        return startY + (fret.cellCount - string - 1) * distance - width * 0.5f
    }

    override fun drawBackground(canvas: Canvas) {
        drawFretboard(canvas)
        drawStrings(canvas, fret.cellCount)
        drawDots(canvas, fret.cells)
    }

    override fun drawForeground(canvas: Canvas) {
        // The cast requires fret to be a DotPattern; any other FretPattern throws
        // ClassCastException when drawn.
        val dotPattern = fret as DotPattern
        // With a dot, one bar spans dotFret to dotString and is labelled with the first cell's
        // title, or an empty string when there are no cells. Otherwise each highlighted cell is
        // drawn as an open string one index lower.
        if (dotPattern.hasDot()) drawFingerBar(
            canvas,
            dotPattern.dotFret,
            dotPattern.dotString,
            dotPattern.cells.firstOrNull()?.title.orEmpty()
        )
        else fret.cells.filter { it.isHighlighted }
                .forEach { drawOpenString(canvas, it.title, it.index - 1, it.isMuted) }
    }

    companion object {
        private val COLOR_WHITE = Color.parseColor("#FFFFFF")
        private val COLOR_FRET_SHADOW = Color.parseColor("#26031b35")
        private val COLOR_FRET_LINE = Color.parseColor("#9aa7b4")
        private val COLOR_STRING = Color.parseColor("#031B35")
        private val COLOR_DOT = Color.parseColor("#9AA4AE")
        private val COLOR_TEXT = Color.parseColor("#ffffff")
        private val COLOR_ACCENT = Color.parseColor("#ffb200")
        private val COLOR_OPEN_STRING = Color.parseColor("#9AA4AE")
    }

}
