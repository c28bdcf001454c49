/*
 * FrameLayout that holds a centred banner, caps its own height at the max_banner_height dimension
 * and reports each size change to an optional listener. attachToCoordinator adds it at full width
 * to a CoordinatorLayout, at the bottom unless another gravity is given. Its raised z, clickable
 * state and background set it apart from the content beneath.
 */
package com.dradario.guitar.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.dradario.guitar.game.player.R

class BannerContainer : FrameLayout {

    private var listener: BannerSizeListener? = null

    private val bannerMaxHeight = resources.getDimension(R.dimen.max_banner_height).toInt()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, styleAttr: Int = 0) : super(context, attrs, styleAttr) {
        z = 2f
        // As a clickable view it consumes the touches that land on it, so they do not reach the
        // views underneath.
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true
        setBackgroundColor(ContextCompat.getColor(context, R.color.banner_bg))
    }

    fun addBannerView(view: View) {
        addView(view, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun attachToCoordinator(coordinator: CoordinatorLayout, gravity: Int = Gravity.BOTTOM) {
        // Throws IllegalArgumentException if the view already has a parent, so it cannot be
        // attached twice.
        require(parent == null)
        CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT).let {
            it.gravity = gravity
            coordinator.addView(this, it)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec passes through unchanged. The height spec is replaced by AT_MOST
        // bannerMaxHeight, so the height the parent offers has no effect and the content can be at
        // most that tall.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(bannerMaxHeight, View.MeasureSpec.AT_MOST))
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // A size change that happens before setBannerSizeListener is called is not reported.
        listener?.onBannerSizeChanged(width, height)
    }

    fun setBannerSizeListener(bannerSizeListener: BannerSizeListener) {
        listener = bannerSizeListener
    }

    interface BannerSizeListener {
        fun onBannerSizeChanged(width: Int, height: Int)
    }
}
