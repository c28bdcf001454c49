/*
 * Base Android view that draws one fret of a chord diagram from a FretPattern, hands sizing and
 * coordinate mapping to a FretSizing, and turns taps into fret-and-string clicks. Subclasses paint
 * in drawBackground, then drawForeground. They rely on stringsDistance and stringsStartY, which
 * updateScale derives from the primary extent and the cell count once the view has a height.
 * Drawing works in unscaled coordinates and passes points through layoutManager.transform, using
 * drawScaledLine or the shared startPoint and endPoint.
 */
package com.dradario.guitar.ui.finder.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dradario.guitar.finder.fret.FretPattern

internal abstract class BaseFretView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var stringsDistance: Float = 0.toFloat()
        internal set

    var stringsStartY: Float = 0f
        internal set

    /**
     * The setter passes the view to each new FretSizing; the initial value does not go through the
     * setter, hence the setView call in init.
     */
    var layoutManager: FretSizing = FretSizing.StandardFretSizing()
        set(value) {
            field = value
            value.setView(this)
        }

    var fretClickListener: FretClickListener? = null

    /**
     * A pattern whose cellCount differs from the current one is rejected with
     * IllegalArgumentException; an accepted one triggers a spacing recompute.
     */
    var fret: FretPattern = EMPTY_FRET
        set(fret) {
            if (field.cellCount != fret.cellCount) {
                throw IllegalArgumentException()
            }
            field = fret
            updateScale()
        }

    private val touchPoint = PointF()
    protected val startPoint = PointF()
    protected val endPoint = PointF()

    /**
     * Maximum finger travel in pixels, on each axis, between down and up for the gesture to count
     * as a tap.
     */
    private val clickSensitivity = 20f

    init {
        setupTouchListener()
        layoutManager.setView(this)
    }

    private fun setupTouchListener() {
        // Returning true consumes every event, which keeps ACTION_UP arriving at this listener
        // after ACTION_DOWN.
        setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    touchPoint.x = event.x
                    touchPoint.y = event.y
                }
                MotionEvent.ACTION_UP -> {
                    val dx = Math.abs(touchPoint.x - event.x)
                    val dy = Math.abs(touchPoint.y - event.y)
                    if (dx <= clickSensitivity && dy <= clickSensitivity) {
                        dispatchFretClick()
                    }
                }
            }
            true
        }
    }

    // Strings are reported counting from the bottom edge of the view
    private fun dispatchFretClick() {
        // Example: a primary extent of 600 and 6 cells give bands of 100; a touch at y = 50 yields
        // index 0 and reports string 6, while y = 550 yields index 5 and string 1.
        val stringIndex = (touchPoint.y / layoutManager.getPrimaryExtent() * fret.cellCount).toInt()
        fretClickListener?.onFretClick(fret.fret, fret.cellCount - stringIndex)
    }

    private fun updateScale() {
        // Skipped before layout, and onSizeChanged runs it again. With an extent of 600 and 6
        // cells, strings are 100 apart, starting at 50, the middle of the first band.
        if (height > 0) {
            stringsDistance = layoutManager.getPrimaryExtent() / (fret.cellCount)
            stringsStartY = stringsDistance / 2f
        }
    }

    protected fun drawScaledLine(canvas: Canvas, x1: Float, y1: Float, x2: Float, y2: Float, stringsPaint: Paint) {
        startPoint.set(x1, y1)
        endPoint.set(x2, y2)
        layoutManager.transform(startPoint)
        layoutManager.transform(endPoint)
        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, stringsPaint)
    }

    fun scaleWidth(value: Float): Float = layoutManager.getSecondaryExtent() / layoutManager.getBaseHeight() * value

    fun scaleHeight(value: Float): Float = layoutManager.getPrimaryExtent() / layoutManager.getBaseWidth() * value

    override fun getSuggestedMinimumHeight(): Int = layoutManager.getBaseWidth().toInt()

    override fun getSuggestedMinimumWidth(): Int = layoutManager.getBaseHeight().toInt()

    override fun onDraw(canvas: Canvas) {
        drawBackground(canvas)
        drawForeground(canvas)
    }

    abstract fun drawBackground(canvas: Canvas)

    abstract fun drawForeground(canvas: Canvas)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        // The FretSizing picks the final size from the offered spec sizes, which is then forced
        // with EXACTLY specs whatever the original modes were.
        val width = layoutManager.adjustHeight(measuredWidth, measuredHeight)
        val height = layoutManager.adjustWidth(measuredWidth, measuredHeight)
        val measuredWidthSpec      = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val measuredHeightSpec     = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        super.onMeasure(measuredWidthSpec, measuredHeightSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        updateScale()
    }

    override fun performClick(): Boolean {
        // Uses the last ACTION_DOWN position, so an accessibility click reports the string under
        // the previous touch.
        dispatchFretClick()
        return super.performClick()
    }

    interface FretClickListener {
        fun onFretClick(fretNumber: Int, stringNumber: Int)
    }

    companion object {
        // A fresh pattern for each view: a view's marks (the nut's mutes) are its own.
        private val EMPTY_FRET get() = FretPattern.createPattern(0)
    }
}
