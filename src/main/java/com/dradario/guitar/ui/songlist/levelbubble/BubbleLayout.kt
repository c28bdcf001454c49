/*
 * Full-screen frame that never consumes a touch and reports each one to an optional listener, so
 * the owner can react while touches pass to the views below.
 */
package com.dradario.guitar.ui.songlist.levelbubble

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class BubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var touchListener: View.OnTouchListener? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    // Any touch only notifies the listener and is passed through.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The listener gets null for both the view and the event, so it must not read them.
        touchListener?.onTouch(null, null)
        return false
    }
}
