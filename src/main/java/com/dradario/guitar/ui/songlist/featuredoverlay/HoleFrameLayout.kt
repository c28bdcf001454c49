/*
 * Full-screen frame that fills itself with one overlay colour and then lets each registered shape
 * draw over that fill, so shapes can show as holes. Shapes are added through addHoleFigure into a
 * set, so adding an equal shape twice keeps one copy. Touches are blocked everywhere except inside
 * round-rect shapes, which the layout declines so they reach the views underneath.
 */
package com.dradario.guitar.ui.songlist.featuredoverlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dradario.guitar.game.player.R

class HoleFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val holeFigures = mutableSetOf<OverlayShape>()

    private var overlayPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = ContextCompat.getColor(context, R.color.featured_overlay_background)
        it.style = Paint.Style.FILL
    }

    init {
        // FrameLayout skips onDraw by default, so without this the overlay and shapes would never
        // be painted.
        setWillNotDraw(false)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    fun addHoleFigure(holeFigure: OverlayShape) {
        holeFigures.add(holeFigure)
    }

    // Touches inside a round-rect hole are not consumed; all others are.
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Returning false (not consumed) happens only when a round-rect shape contains the point;
        // other shape types never open a hole for touches. A null event yields null, and null !=
        // false is true, so it is consumed. Children of this layout never get events because the
        // super call is not made.
        return event?.let {
            holeFigures.find {
                it is RoundRectOverlay && it.hitTest(event.x, event.y)
            } == null
        } != false
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.drawPaint(overlayPaint)

        holeFigures.forEach { shape ->
            shape.draw(canvas)
        }
    }
}
