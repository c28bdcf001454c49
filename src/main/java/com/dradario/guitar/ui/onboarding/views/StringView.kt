/*
 * Stacks three centred, full-height images (a shadow, the string and an overlay) and plays a timed
 * flash-and-stretch animation on them. setImageResource must run before startAnimation, which
 * reads both drawables' widths. The string and overlay images must be BitmapDrawables. Each
 * startAnimation cancels the running sets and builds new ones that share one start delay.
 */
package com.dradario.guitar.ui.onboarding.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView

class StringView : FrameLayout {

    private val stringImage: ImageView
    private val animString: ImageView
    private val shadow: ImageView
    private var stringAnimator: AnimatorSet
    private var animStringAnimator: AnimatorSet
    private var shadowAnimator: AnimatorSet

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        stringImage = ImageView(context)
        animString = ImageView(context)
        shadow = ImageView(context)

        stringAnimator = AnimatorSet()
        animStringAnimator = AnimatorSet()
        shadowAnimator = AnimatorSet()

        // Adding order sets drawing order: shadow at the bottom, overlay on top.
        addView(shadow, FrameLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT, Gravity.CENTER))
        addView(stringImage, FrameLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT, Gravity.CENTER))
        addView(animString, FrameLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT, Gravity.CENTER))

        stringImage.scaleType = ImageView.ScaleType.FIT_XY
        shadow.scaleType = ImageView.ScaleType.FIT_XY
        animString.scaleType = ImageView.ScaleType.FIT_XY

        // The shadow rests at 0.6 alpha and the overlay is invisible until animated.
        shadow.alpha = .6f
        animString.alpha = .0f
    }

    fun setImageResource(stringRes: Int, shadowRes: Int, animStringRes: Int) {
        stringImage.setImageResource(stringRes)
        animString.setImageResource(animStringRes)
        shadow.setImageResource(shadowRes)
        val drawable = shadow.drawable
        // With wrap-content width and centre gravity, a 4px shadow gets 8px of left padding. The
        // view becomes 12px wide, and the shadow is drawn 4px right of centre.
        shadow.setPadding(drawable.minimumWidth * 2, 0, 0, 0)

        (stringImage.drawable as BitmapDrawable).setTileModeY(Shader.TileMode.REPEAT)
        (animString.drawable as BitmapDrawable).setTileModeY(Shader.TileMode.REPEAT)
    }

    fun startAnimation(delay: Long) {
        cancelAnimators(stringAnimator)
        stringAnimator = AnimatorSet()
        // The string vanishes over 70ms, stays hidden 672ms, then returns over 70ms, ending 812ms
        // after the delay.
        val alpha1 = ObjectAnimator.ofFloat(stringImage, "alpha", 1f, 0f).setDuration(70)
        val alpha2 = ObjectAnimator.ofFloat(stringImage, "alpha", 0f, 1f).setDuration(70)
        alpha2.startDelay = 672
        stringAnimator.playSequentially(alpha1, alpha2)
        stringAnimator.startDelay = delay
        stringAnimator.start()

        cancelAnimators(shadowAnimator)
        shadowAnimator = AnimatorSet()
        // The shadow drops to 0 over 70ms, waits 280ms, then fades back to 0.6 over 350ms, 700ms
        // in all.
        val shAlpha1 = ObjectAnimator.ofFloat(shadow, "alpha", .6f, 0f).setDuration(70)
        val shAlpha2 = ObjectAnimator.ofFloat(shadow, "alpha", 0f, .6f).setDuration(350)
        shAlpha2.startDelay = 280
        shadowAnimator.playSequentially(shAlpha1, shAlpha2)
        shadowAnimator.startDelay = delay
        shadowAnimator.start()

        cancelAnimators(animStringAnimator)
        animStringAnimator = AnimatorSet()
        // Resets the width, so a restart after a cancel mid-scale begins from normal size.
        animString.scaleX = 1f
        val startAlpha = ObjectAnimator.ofFloat(animString, "alpha", 0f, 0.2f).setDuration(70)
        val showAlpha = ObjectAnimator.ofFloat(animString, "alpha", 0.2f, 0.8f).setDuration(630)
        // Stretches the overlay to the string image's width, e.g. a 12px string and a 4px overlay
        // give scaleX 3.
        val scale = ObjectAnimator.ofFloat(animString, "scaleX", 1f, stringImage.drawable.minimumWidth.toFloat() / animString.drawable.minimumWidth).setDuration(560)
        val endAlpha = ObjectAnimator.ofFloat(animString, "alpha", 0.8f, 0f).setDuration(280)
        // startAlpha runs 0–70ms. showAlpha and scale then start together at 70ms, and endAlpha
        // follows showAlpha from 700ms to 980ms.
        animStringAnimator.play(showAlpha).before(endAlpha).with(scale).after(startAlpha)
        animStringAnimator.startDelay = delay
        animStringAnimator.start()
    }

    private companion object {

        @JvmStatic
        private fun cancelAnimators(set: AnimatorSet) {
            // Listeners are dropped first, so none receives the cancel or end callbacks that
            // cancel would trigger.
            set.removeAllListeners()
            set.cancel()
        }
    }
}
