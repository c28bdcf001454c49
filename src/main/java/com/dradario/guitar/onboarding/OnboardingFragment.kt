/*
 * Hosts the onboarding ViewPager2 as the view half of an MVP pair: it forwards page selections,
 * Next clicks, dialog choices and back presses to OnboardingPresenter, and draws what the
 * presenter asks for. showPages wires up the adapter and two page callbacks, one of which feeds a
 * BehaviorSubject telling the trial page whether the last page is selected. The Next button pulses
 * through an animator that exists only after onViewCreated and runs between onResume and onPause.
 * The presenter arrives through injectPresenter and must be set before any callback uses it.
 */
package com.dradario.guitar.onboarding

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.screen.list.ItemHolder
import app.screens.ScreenHandler
import com.dradario.guitar.askagain.AskAgainDialog
import com.dradario.guitar.dialogs.DialogCallbacks
import com.dradario.guitar.game.player.R
import com.dradario.guitar.notification.NotificationParams
import com.dradario.guitar.notification.NotificationSetup
import com.dradario.guitar.onboarding.page.OnboardingPage
import com.dradario.guitar.ui.transform.TitleFadeTransformer
import com.dradario.guitar.ui.base.mvp.BaseMvpFragment
import com.dradario.guitar.ui.onboarding.views.ButtonWithDrawables
import com.dradario.guitar.ui.utils.ActivityExtensionsKt.showAlertDialog
import f.f.a.a.h_2
import f.f.a.a.y

class OnboardingFragment : BaseMvpFragment<OnboardingView2>(),
    OnboardingView2,
    ScreenHandler {

    override fun getPresenter(): ItemHolder<OnboardingView2> = presenter

    // Reports whether the page at pageIndex is the selected one
    private class PageSelectionListener(
        private val pageIndex: Int,
        private val subject: io.reactivex.subjects.Subject<Boolean>
    ) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            subject.onNext(position == pageIndex)
        }
    }

    private lateinit var presenter: OnboardingPresenter
    private lateinit var scaleBtnAnimator: ObjectAnimator
    private var adapter: OnboardingAdapter? = null

    override fun onScoreChanged(oldValue: Int, value: Int) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_onboarding, container, false)
    }

    override fun onPause() {
        super.onPause()
        scaleBtnAnimator.cancel()
    }

    override fun onResume() {
        super.onResume()
        scaleBtnAnimator.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ButtonWithDrawables>(R.id.btn_next).setOnClickListener {
            val vp = requireView().findViewById<ViewPager2>(R.id.vp_onboarding)
            // Only the current index is sent; moving to another page happens through showPage.
            presenter.onNextClicked(vp.currentItem)
        }
        val vp = requireView().findViewById<ViewPager2>(R.id.vp_onboarding)
        vp.setPageTransformer(TitleFadeTransformer())
        (vp.getChildAt(0) as RecyclerView).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        // Scales the button from 1.0 to 1.05 over 300 ms and back again without end, so it has to
        // be cancelled in onPause.
        scaleBtnAnimator = ObjectAnimator.ofPropertyValuesHolder(
            requireView().findViewById<ButtonWithDrawables>(R.id.btn_next),
            PropertyValuesHolder.ofFloat("scaleX", 1.05f),
            PropertyValuesHolder.ofFloat("scaleY", 1.05f)
        ).apply {
            duration = 300
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
    }

    override fun showPage(pageIndex: Int) {
        // Passing true animates the scroll instead of jumping.
        requireView().findViewById<ViewPager2>(R.id.vp_onboarding).setCurrentItem(pageIndex, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun unbindViews() {
    }

    override fun injectPresenter(kodein: h_2) {
        presenter = kodein.a().b(object : y<OnboardingPresenter>() {}, null)
    }

    override fun showPages(pages: List<OnboardingPage>) {
        // A BehaviorSubject hands its latest value to a trial view that subscribes after the
        // selection has happened.
        val mapper = io.reactivex.subjects.BehaviorSubject.create<Boolean>()
        // pages.size - 1 is the last index, so with 4 pages only position 3 emits true.
        val selectionListener = PageSelectionListener(pages.size - 1, mapper)
        val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                presenter.onPageSelected(position)
            }
        }
        adapter = OnboardingAdapter(pages, mapper) {
            presenter.onPriceRequested()
        }

        val vp = requireView().findViewById<ViewPager2>(R.id.vp_onboarding)
        vp.adapter = adapter
        vp.registerOnPageChangeCallback(selectionListener)
        vp.registerOnPageChangeCallback(pageChangeListener)
        // Reports the starting page at once instead of waiting for the first swipe.
        presenter.onPageSelected(vp.currentItem)
    }

    override fun showPrice(price: String, period: String) {
        adapter?.updateTrialPrice(price, period)
    }

    override fun showAskAgainMessage(message: String) {
        val dialog = AskAgainDialog()
        // The message travels as a Bundle argument under the key "message".
        dialog.arguments = Bundle(1).apply {
            putString("message", message)
        }
        // The first callback leads to onPurchase and the second to onContinueFree; the third is
        // left null.
        dialog.setListener(
            DialogCallbacks(
                {
                    presenter.onPurchase()
                },
                {
                    presenter.onContinueFree()
                },
                null
            )
        )
        dialog.showInFragment(this)
    }

    override fun showReturnNotification(params: NotificationParams) {
        // The setup's notifications object is stored on the presenter as billingView.
        presenter.billingView = NotificationSetup(requireActivity(), params).notifications
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Returning true consumes every back press, and the presenter handles it.
        return true
    }

    override fun showSelectedPage(index: Int) {
        val btn = requireView().findViewById<ButtonWithDrawables>(R.id.btn_next)
        // orEmpty gives an empty title while the adapter is null or the page has no btnTitle; an
        // index outside pages still throws.
        val title = adapter?.pages?.get(index)?.btnTitle.orEmpty()
        btn.text = title
    }

    override fun showPriceUnavailable() {
        showAlertDialog(requireActivity(), R.string.check_connection, true) {}
    }

}
