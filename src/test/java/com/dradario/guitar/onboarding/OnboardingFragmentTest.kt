/*
 * Builds an OnboardingPresenterImpl in setUp over the default-feature model, an unpaid billing, a
 * recording navigator, a no-op music player and a no-op analytics tracker. It hands that presenter
 * to the custom App, whose lazy Kodein container binds it for the fragment to fetch. The test then
 * hosts the fragment, moves through the three pages with the next button and direct pager moves,
 * and closes the trial page. It checks that the ask-again dialog shows the yearly price text and
 * that only declining the dialog navigates, to the song book. Each UI action is followed by idling
 * the main looper so posted work has run before the assertions.
 */
package com.dradario.guitar.onboarding

import analytics.common.event.Event
import analytics.common.handler.AnalyticsTracker
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.audio.Preferences2
import app.screens.Screen2
import com.dradario.guitar.askagain.AskAgainDialog
import com.dradario.guitar.askagain.AskAgainTextFormatter
import com.dradario.guitar.game.player.R
import com.dradario.guitar.host.FragmentHostActivity
import com.dradario.guitar.host.RecordingNavigator
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinAware
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The onboarding fragment with its pager, pages and ask-again dialog, its presenter taken from a
 * container that binds the presenter built as in di/GuitarComponentsFactory (the full app
 * container is the start-up's).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardingFragmentTest.App::class)
class OnboardingFragmentTest {

    /**
     * Robolectric runs the test with this application. Because kodein is lazy, the binding reads
     * presenter only when first requested, after setUp has assigned it; presenter!! throws if it
     * is asked for earlier.
     */
    class App : Application(), KodeinAware {
        var presenter: OnboardingPresenter? = null
        override val kodein by lazy {
            Kodein { bind<OnboardingPresenter>() with instance(presenter!!) }
        }
    }

    /**
     * Passed to the presenter so the test can read which screens it was asked to show.
     */
    private val navigator = RecordingNavigator()

    @Before
    fun setUp() {
        // Routing Schedulers.io() to trampoline runs the model's loading on the calling thread, so
        // the pages exist once the looper is idled.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication() as App
        val model = OnboardingTestSupport.model(app, OnboardingPresenterTest.DEFAULT_FEATURES,
            OnboardingTestSupport.VersionHandler(), OnboardingTestSupport.TutorialFlag(true))
        // A dynamic proxy implements Preferences2 with every method returning null, which serves
        // calls whose results are ignored; a method with a primitive return type would throw on
        // that null.
        val musicPlayer = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Preferences2::class.java)) { _, _, _ -> null } as Preferences2
        app.presenter = OnboardingPresenterImpl(OnboardingPresenterTest.unpaidBilling(), model, navigator, musicPlayer,
            object : AnalyticsTracker {
                // Analytics events are dropped.
                override fun dispatchEvent(event: Event) {}
            }, AskAgainTextFormatter(app))
    }

    @After
    fun tearDown() {
        // Restores the default schedulers so the trampoline does not carry over into other tests.
        RxJavaPlugins.reset()
    }

    /**
     * Runs every task queued on the main looper, including fragment transactions and pager layout.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun thePagesShowAndTheTrialPageAsksAgainBeforeLeaving() {
        val fragment = OnboardingFragment()
        val activity = FragmentHostActivity.show(fragment)
        idle()

        val root = fragment.requireView()
        val pager = root.findViewById<ViewPager2>(R.id.vp_onboarding)
        val next = root.findViewById<TextView>(R.id.btn_next)
        // The default features give three pages; the button and first title come from the string
        // resources.
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(activity.getString(R.string.new_onboarding_btn_title), next.text.toString())
        assertTrue(visibleTexts(pager).contains(activity.getString(R.string.new_onboarding_title_page1)))

        next.performClick()
        idle()
        assertEquals(1, pager.currentItem)

        // Jumping without smooth scrolling puts page 2 on screen at once, after which the button
        // shows the trial title.
        pager.setCurrentItem(2, false)
        idle()
        assertEquals(activity.getString(R.string.new_onboarding_btn_trial_title), next.text.toString())
        // ViewPager2 keeps its RecyclerView as child 0; the holder at adapter position 2 is the
        // trial page, and the !! fails if it has not been laid out.
        val trialPage = (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView
        assertTrue(visibleTexts(trialPage).contains(activity.getString(R.string.new_onboarding_trial_title)))

        trialPage.findViewById<View>(R.id.iv_close).performClick()
        idle()
        // Closing the trial page adds exactly one AskAgainDialog as a child fragment, and no
        // screen has been shown yet.
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<AskAgainDialog>().single()
        val message = dialog.requireView().findViewById<TextView>(R.id.tv_description).text.toString()
        // The message is compared with the formatter's own output for the yearly period and the
        // billing stub's price.
        assertEquals(AskAgainTextFormatter(activity).formatDescription("yearly", OnboardingPresenterTest.PRICE), message)
        assertTrue(navigator.shown.isEmpty())

        // Declining the dialog ends the onboarding with exactly one navigation.
        dialog.requireView().findViewById<View>(R.id.btn_no).performClick()
        idle()
        assertEquals(listOf(Screen2.SONG_BOOK), navigator.shown)
    }

    /**
     * Collects the text of every TextView under the view, depth first, so texts in nested layouts
     * count too.
     */
    private fun visibleTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
