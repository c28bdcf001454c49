/*
 * Supplies onboarding pages to a RecyclerView, building an OnboardingTrialView for pages flagged
 * isTrial and an OnboardingView for the rest. onBindViewHolder works out the same view type again
 * to know which class to cast itemView to and which fields to fill. The most recently created
 * trial view is kept so updateTrialPrice can push a price into it later; until one has been
 * created, the price is dropped.
 */
package com.dradario.guitar.onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradario.guitar.game.player.R
import com.dradario.guitar.onboarding.page.OnboardingPage
import com.dradario.guitar.ui.onboarding.views.OnboardingTrialView
import com.dradario.guitar.ui.onboarding.views.OnboardingView

class OnboardingAdapter(
    val pages: @JvmSuppressWildcards List<OnboardingPage>,
    private val detectTrialPage: io.reactivex.Observable<Boolean>,
    private val closeCallback: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = pages.size

    /**
     * Each page's isTrial flag alone chooses between the two types defined in the companion
     * object.
     */
    override fun getItemViewType(position: Int): Int {
        return if (pages[position].isTrial) TYPE_TRIAL else TYPE_DEFAULT
    }

    /**
     * Set only in onCreateViewHolder; if several trial views are created, only the last one gets
     * price updates.
     */
    private var trialView: OnboardingTrialView? = null

    fun updateTrialPrice(price: String, period: String) {
        trialView?.setPriceInfo(price, period)
    }

    private fun createLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            TYPE_TRIAL -> {
                val view = OnboardingTrialView(parent.context)
                view.layoutParams = createLayoutParams()
                trialView = view
                TrialViewHolder(view)
            }
            else -> {
                val view = OnboardingView(parent.context)
                view.layoutParams = createLayoutParams()
                OnboardingViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val page = pages[position]
        // Recomputed from the page so the cast below matches the view class created for this type.
        val viewType = getItemViewType(position)
        return when(viewType) {
            TYPE_TRIAL -> {
                val onboardingTrialView = holder.itemView as OnboardingTrialView
                // The trial view gets the shared selection stream and the close callback again on
                // every bind.
                onboardingTrialView.detectTrialPageObservable = detectTrialPage
                onboardingTrialView.setCloseCallback(closeCallback)
                onboardingTrialView.setImage(page.imageUri)
                onboardingTrialView.findViewById<TextView>(R.id.tv_title).text = page.title
                onboardingTrialView.setAnimationDelay(page.timeOutAnimation)
                // The description is turned into a String here but set as it is on the plain
                // view's TextView.
                onboardingTrialView.addDescriptionLines(page.description.toString())
                onboardingTrialView.setToggleVisibility(page.trialSwitchEnabled)
                // Passes dimension resource ids, not pixel values.
                onboardingTrialView.setLineSpacing(
                    R.dimen.onboarding_new_title_line_spacing,
                    R.dimen.onboarding_new_trial_description_line_spacing
                )
            }
            else -> {
                val onboardingView = holder.itemView as OnboardingView
                onboardingView.setImage(page.imageUri)
                onboardingView.findViewById<TextView>(R.id.tv_title).text = page.title
                onboardingView.findViewById<TextView>(R.id.tv_description).text = page.description
            }
        }
    }

    /**
     * Both holders are empty wrappers; the views are reached through itemView.
     */
    class OnboardingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class TrialViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private const val TYPE_DEFAULT = 1
        private const val TYPE_TRIAL = 2
    }

}
