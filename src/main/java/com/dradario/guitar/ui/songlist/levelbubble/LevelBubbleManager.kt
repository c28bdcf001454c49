/*
 * Shows a level bubble just below a progress bar inside a full-screen BubbleLayout added to the
 * window's decor view. The bubble plays an entrance scale sequence, then dismisses itself three
 * seconds after that ends, or earlier on the first touch anywhere. show must run before dismiss,
 * because dismiss works on the layout and bubble that show creates. The disposable field lets a
 * touch cancel the pending timer, and isDismissing keeps later touches from dismissing again.
 */
package com.dradario.guitar.ui.songlist.levelbubble

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import com.dradario.guitar.game.player.R
import com.dradario.guitar.ui.helpers.RxExtensionsKt.disposeSafely
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Action
import java.util.concurrent.TimeUnit

class LevelBubbleManager {

    private var bubbleLayout: BubbleLayout? = null
    private var bubbleView: View? = null
    private var onComplete: () -> Unit = NoOpAction
    private var disposable: Disposable = Disposables.empty()
    private var isDismissing = false

    fun show(
        activity: FragmentActivity,
        levelProgress: ProgressBar,
        onComplete: () -> Unit
    ) {
        this.onComplete = onComplete
        isDismissing = false
        bubbleLayout = BubbleLayout(activity).apply {
            touchListener = View.OnTouchListener { _, _ ->
                if (isDismissing) return@OnTouchListener true
                // Cancelling the timer first stops the automatic dismissal from running dismiss
                // and onComplete a second time.
                disposeSafely(disposable)
                dismiss(activity)
                return@OnTouchListener true
            }
        }

        // The bubble starts at size 0x0 and becomes wrap-content after it is added. Its margins
        // come from the bar's window coordinates, which work because the layer fills the decor
        // view. Example: bar bottom 400 px plus a 24 px dimension gives a topMargin of 424.
        val bubbleLayoutParams = FrameLayout.LayoutParams(0, 0)
        bubbleView = activity.layoutInflater.inflate(R.layout.level_bubble, null)
        val globalRect = Rect()
                .apply {
                    levelProgress.getGlobalVisibleRect(this)
                }
        bubbleLayoutParams.leftMargin = globalRect.left
        bubbleLayoutParams.topMargin = globalRect.bottom +
                activity.resources.getDimensionPixelSize(R.dimen.song_list_bubble_top_margin)

        bubbleLayout?.addView(bubbleView, bubbleLayoutParams)
        (activity.window.decorView as ViewGroup).addView(bubbleLayout)

        // addView stores this same params object on the bubble, so changing its size keeps the
        // margins set above.
        bubbleView?.layoutParams?.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        bubbleView?.startAnimation(createEnterAnimation(activity))
    }

    private fun createEnterAnimation(activity: FragmentActivity): AnimationSet {
        // AnimationSet(false) keeps each step's own timing: 0 to 1.1 over 0–700 ms, 1.1 to 0.8
        // over 700–900 ms, and 0.8 to 1.0 over 900–1100 ms.
        val grow = ScaleAnimation(0.0f, 1.1f, 0.0f, 1.1f).apply {
            duration = 700
        }

        val shrink = ScaleAnimation(1.1f, 0.8f, 1.1f, 0.8f).apply {
            duration = 200
            startOffset = 700
        }

        val backToNormal = ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f).apply {
            duration = 200
            startOffset = 900
        }

        return AnimationSet(false).apply {
            addAnimation(grow)
            addAnimation(shrink)
            addAnimation(backToNormal)

            // When the set ends, the listener starts the three-second auto-dismiss timer.
            setAnimationListener(BubbleShownListener(this@LevelBubbleManager, activity))
        }
    }

    @Suppress("MagicNumber")
    fun dismiss(activity: FragmentActivity) {
        isDismissing = true
        // The callback fires as soon as dismissal starts, not after the collapse finishes.
        onComplete()

        // The bubble collapses to zero over 350 ms around a pivot at its left coordinate and top
        // edge, or at 0 when there is no bubble.
        val collapse = ScaleAnimation(
            1f, 0f, 1f, 0f, bubbleView?.left?.toFloat() ?: 0F, 0f
        ).apply {
            duration = 350
        }

        bubbleView?.startAnimation(collapse)
        collapse.setAnimationListener(object : BubbleAnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                // Both the bubble and its full-screen layer are detached only after the collapse
                // ends.
                bubbleLayout?.removeView(bubbleView)
                (activity.window.decorView as ViewGroup).removeView(bubbleLayout)
            }
        })
    }

    private class BubbleShownListener(
        private val manager: LevelBubbleManager,
        private val activity: FragmentActivity
    ) : BubbleAnimationListener {

        @Suppress("MagicNumber")
        override fun onAnimationEnd(animation: Animation?) {
            // The subscription is stored on the manager so a touch can cancel it, and results are
            // observed on the main thread because dismiss changes views.
            manager.disposable = Completable.timer(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RemoveBubbleTask(this))
        }

        private class RemoveBubbleTask(
            private val shownListener: BubbleShownListener
        ) : Action {
            override fun run() {
                shownListener.manager.dismiss(shownListener.activity)
            }
        }
    }

    /**
     * A default callback so that dismiss run before any show has no callback to call.
     */
    private object NoOpAction : (() -> Unit) {
        override fun invoke() {
        }
    }

    /**
     * Empty start and repeat handlers let the listeners override only onAnimationEnd.
     */
    private interface BubbleAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }
}
