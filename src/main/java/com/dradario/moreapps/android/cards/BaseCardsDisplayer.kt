/*
 * Implements the presenter's view over the inflated layout: a cyclic, snapping RecyclerView of
 * cards, a circle page indicator, a title and an optional back button. The presenter drives the
 * view through setTitle, showApps, scrollToPosition and setIndicatorPosition while attached
 * between onStart and onStop. User actions go back to the presenter: back clicks, card selections,
 * purchase requests and the card that a finished scroll settles on. The cyclic layout yields
 * adapter positions beyond the list size, so positions are reduced modulo the item count before
 * they reach the presenter. close is left abstract for the owner to decide what back means.
 */
package com.dradario.moreapps.android.cards

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dradario.moreapps.MoreAppsPresenter
import com.dradario.moreapps.MoreAppsView
import com.dradario.moreapps.android.CardsDisplayer
import com.dradario.moreapps.android.view.CyclicLayoutManager
import com.dradario.moreapps.model.entity.App
import kotlinx.android.synthetic.main.activity_more_apps.view.*

internal abstract class BaseCardsDisplayer(
    private val rootView: View,
    private val activity: Activity,
    private val presenter: MoreAppsPresenter,
    private val showBackButton: Boolean
) : MoreAppsView, CardsDisplayer {

    // Runs after the constructor properties are assigned, so rootView and presenter are ready.
    init {
        setupViews()
    }

    private fun setupViews() {
        if (showBackButton) {
            rootView.ivBackButton.setOnClickListener {
                presenter.onBackClicked()
            }
        } else {
            // GONE also removes the button from the layout, not just from sight.
            rootView.ivBackButton.visibility = View.GONE
        }

        // Snapping makes each fling settle with a single card in place, like a pager.
        PagerSnapHelper().attachToRecyclerView(rootView.rvApps)

        rootView.rvApps.layoutManager = CyclicLayoutManager(rootView.context)

    }

    private fun addScrollListener(recyclerView: RecyclerView, itemCount: Int) {

        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 0 is RecyclerView's idle state, so the indicator updates only once
                // scrolling has settled.
                if (newState == 0) {
                    val layoutManager = recyclerView.layoutManager as CyclicLayoutManager
                    val min = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val max = layoutManager.findLastCompletelyVisibleItemPosition()
                    // Takes the middle of the fully visible range. For example, min 3 and max 5
                    // give position 4.
                    this@BaseCardsDisplayer.updatePageIndicator(min + ((max - min) / 2), itemCount)
                }
            }
        }

        recyclerView.addOnScrollListener(onScrollListener)
    }

    private fun updatePageIndicator(position: Int, itemCount: Int) {
        // Wraps cyclic positions, so position 7 with 5 items gives 2. -1 means no card is fully
        // visible. The presenter is told only when the page actually changes.
        val roundPosition = position % itemCount
        if (position != -1 && rootView.circleIndicator.currentPosition != roundPosition) {
            presenter.onPageSelected(roundPosition)
        }
    }

    override fun setTitle(title: String) {
        rootView.tvTitle.text = title
    }

    override fun scrollToPosition(position: Int) {
        rootView.rvApps.scrollToPosition(position)
        // Sets the indicator to the unwrapped position that was passed in.
        rootView.circleIndicator.currentPosition = position
    }

    override fun onPurchaseRequested(sku: String) {
        presenter.onPurchaseClicked(sku)
    }

    override fun showApps(list: List<App>) {

        val adapter = CardsAdapter(
            list,
            Glide.with(activity)
        )

        // The indicator shows one dot per app.
        rootView.circleIndicator.itemCount = list.size

        rootView.rvApps.adapter = adapter

        addScrollListener(rootView.rvApps, list.size)

        adapter.onCardSelectedListener = object : CardsAdapter.OnCardSelectedListener {
            override fun onCardSelected(position: Int) {
                // Wraps the cyclic adapter position to an index into list.
                presenter.onCardSelected(position % list.size)
            }

        }
    }

    override fun hideBanner() {
        Log.d("CardsDisplayer", "hideBanner")
    }

    override fun loadAppsIfNeeded(load: Boolean) {
        if (load) {
            // Passes this view to the presenter to receive the loaded apps.
            presenter.loadApps(this)
        }
    }

    override fun setIndicatorPosition(position: Int) {
        rootView.circleIndicator.currentPosition = position
    }

    override fun onStart() {
        presenter.attachView(this)
    }

    override fun onStop() {
        presenter.detachView()
    }
}
