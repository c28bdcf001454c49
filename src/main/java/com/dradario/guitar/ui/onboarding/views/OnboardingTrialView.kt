/*
 * An onboarding page for the trial offer that inflates its own layout in addition to the base
 * page. It shows price terms, an optional subscription toggle and description lines that fade in
 * one after another. Price texts sit behind shimmer placeholders until setPriceInfo stops the
 * shimmer and fills them in for a yearly or monthly period. While the view is attached it follows
 * detectTrialPageObservable: true runs the staggered fade-in and false hides the animated views
 * again, so the fade-in plays each time the page is reached.
 */
package com.dradario.guitar.ui.onboarding.views

import android.content.Context
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.dradario.guitar.ui.transform.makeAllInvisible
import com.dradario.guitar.ui.transform.makeInvisible
import com.dradario.guitar.ui.transform.startAlphaAnimation
import com.dradario.guitar.game.player.R
import com.dradario.guitar.strings.ViewIds
import com.dradario.guitar.ui.utils.BillingPeriod
import app.texture.empty
import com.dradario.guitar.ui.utils.startShimmerForPrice
import com.dradario.guitar.ui.utils.stopShimmerForPrice
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class OnboardingTrialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) : OnboardingView(context, attrs, defStyle) {
    /**
     * Cleared rather than disposed on detach, so the same container accepts the new subscription
     * made on the next attach.
     */
    private val disposables = CompositeDisposable()
    /**
     * Milliseconds before the title starts fading in; every later view follows in 200 ms steps.
     */
    var initDelay: Long = 0
    /**
     * IDs of the generated description TextViews, kept in the order they were added.
     */
    private val descriptionViewIds = mutableSetOf<Int>()
    /**
     * Must be assigned before the view is attached, because onAttachedToWindow subscribes to it.
     */
    lateinit var detectTrialPageObservable: Observable<Boolean>
    private var closeCallback: (() -> Unit)? = null
    var trialSwitchEnabled: Boolean = false

    init {
        inflate(context, R.layout.view_onboarding_trial, this)
        // Lets the links in the league text respond to taps.
        findViewById<AppCompatTextView>(ViewIds.tv_league).movementMethod = LinkMovementMethod.getInstance()
        findViewById<AppCompatImageView>(ViewIds.iv_close).setOnClickListener {
            closeCallback?.invoke()
        }
        // The shimmer runs until setPriceInfo delivers the price.
        findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_conditions).startShimmerForPrice()
        findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_league).startShimmerForPrice()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new subscription is made on each attach; onDetachedFromWindow drops it.
        val disposable = detectTrialPageObservable
            .subscribe(Consumer<Boolean> { isTrialPage -> if (isTrialPage) animateViewsIn() else prepareAnimatedViews() })
        disposables.plusAssign(disposable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    fun setAnimationDelay(delay: Long) {
        initDelay = delay
    }

    fun setCloseCallback(closeCallback: () -> Unit) {
        this.closeCallback = closeCallback
    }

    private fun getDescriptionText(context: Context, period: String, price: String): String =
        when (period) {
            BillingPeriod.YEARLY.period -> {
                context.getString(R.string.new_onboarding_text_description_year, price)
            }
            BillingPeriod.MONTHLY.period -> {
                context.getString(R.string.new_onboarding_text_description_month, price)
            }
            else -> String.empty()
        }

    private fun getLeagueText(context: Context, period: String, price: String): String =
        when (period) {
            BillingPeriod.YEARLY.period -> {
                context.getString(R.string.new_onboarding_text_league_year, price)
            }
            BillingPeriod.MONTHLY.period -> {
                context.getString(R.string.new_onboarding_text_league_month, price)
            }
            else -> String.empty()
        }

    private fun prepareAnimatedViews() {
        (arrayOf<View>(findViewById<TextView>(ViewIds.tv_title),
            findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_league),
            findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_conditions))
                + descriptionViewIds.map { findViewById<TextView>(it) })
            .makeAllInvisible()
        // The toggle is changed only when enabled; otherwise it keeps the GONE state set by
        // setToggleVisibility.
        if (trialSwitchEnabled) {
            findViewById<LinearLayoutCompat>(ViewIds.toggle_container).makeInvisible()
        }
    }

    private fun animateViewsIn() {
        val animationDuration = 200L
        // Example with initDelay 300 and two description lines: title at 300, lines at 500 and
        // 700, conditions at 900, toggle at 1100 if enabled, and league at 1100 without the toggle
        // or 1300 with it.
        var currentDelay = initDelay + animationDuration
        // The title is started through postDelayed, while the other views receive their delay as
        // an argument.
        postDelayed({ findViewById<TextView>(ViewIds.tv_title).startAlphaAnimation(0, animationDuration) }, initDelay)
        // Description lines are inserted at the top, so the last one added is shown first
        descriptionViewIds.reversed().forEach {
            findViewById<TextView>(it).startAlphaAnimation(currentDelay, animationDuration)
            currentDelay += animationDuration
        }
        findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_conditions)
            .startAlphaAnimation(currentDelay, animationDuration)
        currentDelay += animationDuration

        if (trialSwitchEnabled) {
            findViewById<LinearLayoutCompat>(ViewIds.toggle_container).startAlphaAnimation(currentDelay, animationDuration)
            currentDelay += animationDuration
        }

        findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_league).startAlphaAnimation(currentDelay, animationDuration)
    }

    fun addDescriptionLines(adventure: String) {
        // Each line is inserted at the top, so go through them in reverse to keep their order
        adventure.split('\n').asReversed().forEach { line ->
            val textView = TextView(context)
            // A generated id lets the line be found again with findViewById when it is hidden or
            // animated.
            val tvId = View.generateViewId()
            textView.id = tvId
            textView.text = line
            // getDimension already returns pixels, so the pixel unit stops the size from being
            // scaled a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.resources.getDimension(R.dimen.onboarding_new_descr_text_size))
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
            textView.setTypeface(textView.typeface, Typeface.NORMAL)
            descriptionViewIds.add(tvId)
            // Inserting at index 0 with the reversed order keeps the text order: for "A\nB", B is
            // inserted first and A then goes above it.
            findViewById<LinearLayout>(ViewIds.ll_container).addView(textView, 0)
        }
    }

    fun setToggleVisibility(isVisible: Boolean) {
        trialSwitchEnabled = isVisible
        findViewById<LinearLayoutCompat>(ViewIds.toggle_container).apply {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        // When the toggle is visible, the text block ends at position_guideline so it leaves room
        // for the toggle; otherwise it ends at btn_top_guideline.
        val topConstraintId = if (isVisible) {
            R.id.position_guideline
        } else {
            R.id.btn_top_guideline
        }
        findViewById<LinearLayout>(ViewIds.ll_container).apply {
            // The params are assigned back to the view so the layout is requested again with the
            // new anchor.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply { bottomToTop = topConstraintId }
        }
    }

    fun setPriceInfo(price: String, period: String) {
        findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_conditions).stopShimmerForPrice()
        findViewById<ShimmerFrameLayout>(ViewIds.shimmer_view_league).stopShimmerForPrice()

        findViewById<TextView>(ViewIds.tv_conditions).text = getDescriptionText(context, period, price)
        findViewById<AppCompatTextView>(ViewIds.tv_league).text = getLeagueText(context, period, price)
    }
}
