/*
 * Vertical list layout for a picker wheel. After each layout pass and each vertical scroll it
 * shrinks and fades children by their distance from the center, and when scrolling goes idle it
 * reports the child nearest the center through scrollListener. selectedPosition holds the last
 * reported position, so settling on the same row again is reported only after clearSelection.
 */
package com.dradario.guitar.ui.chordmode.picker

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.sqrt

class WheelLayoutManager(context: Context, orientation: Int) :
    LinearLayoutManager(context, orientation, false) {

    var scrollListener: ((Int) -> Unit)? = null
    private lateinit var recyclerView: RecyclerView
    var selectedPosition = RecyclerView.NO_POSITION
        private set

    fun clearSelection() {
        selectedPosition = RecyclerView.NO_POSITION
    }

    private fun scaleChildren() {
        val mid = height / 2F
        for (i in 0 until childCount) {
            with(getChildAt(i)!!) {
                val childMid = (getDecoratedTop(this) + getDecoratedBottom(this)) / 2F
                // d is the distance from the center as a share of the height. For example, a
                // height of 400 and a child centered at 300 give d 0.25, sqrt 0.5, scale 0.67 and
                // alpha 0.5, while the centered child stays full size and opaque.
                val d = abs(mid - childMid).toDouble() / this@WheelLayoutManager.height
                val scale = sqrt(d).toFloat()
                val scaleCorrect = MAX_SCALE_CORRECT * scale

                scaleX = 1f - scaleCorrect
                scaleY = 1f - scaleCorrect
                alpha = 1f - MAX_ALPHA_CORRECT * scale
            }
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // Kept for onScrollStateChanged, which fails if scrolling ends before the manager is
        // attached.
        this.recyclerView = view
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        scaleChildren()
    }

    // Once scrolling stops, reports the child closest to the vertical center.
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val selectPosition = height / 2
            // A child counts only if its center lies within the wheel's height of the middle, and
            // on a tie the earlier child wins. With no children the result is NO_POSITION.
            var currentMinimum = recyclerView.height
            var currentPosition = RecyclerView.NO_POSITION
            for (i in 0 until recyclerView.childCount) {
                val childAt = recyclerView.getChildAt(i)
                val center = (childAt.y + childAt.height / 2.0f).toInt()
                if (abs(center - selectPosition) < currentMinimum) {
                    currentPosition = recyclerView.getChildLayoutPosition(childAt)
                    currentMinimum = abs(center - selectPosition)
                }
            }
            if (selectedPosition != currentPosition) {
                selectedPosition = currentPosition
                scrollListener?.invoke(currentPosition)
            }
        }
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        return if (orientation == RecyclerView.VERTICAL) {
            super.scrollVerticallyBy(dy, recycler, state).apply {
                scaleChildren()
            }
        } else {
            0
        }
    }

    companion object {
        private const val MAX_SCALE_CORRECT = 0.66f
        private const val MAX_ALPHA_CORRECT = 1.00f
    }
}
