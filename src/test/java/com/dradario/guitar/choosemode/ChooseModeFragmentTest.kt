package com.dradario.guitar.choosemode

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.navigation.ScreenNavigator
import app.screens.Screen2
import com.dradario.guitar.game.player.R
import com.dradario.guitar.host.FragmentHostActivity
import com.dradario.guitar.host.RecordingNavigator
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinAware
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Choose-mode (FREE_PLAY): the chord and solo cards and Play. The fragment takes its presenter from
 * a container holding the ChooseModePresenter and ModeRouter bindings that the program's DI is to
 * get (di/, see the report), with the activity's navigator recording the screens it is asked for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChooseModeFragmentTest.App::class)
class ChooseModeFragmentTest {

    class App : Application(), KodeinAware {
        val navigator = RecordingNavigator()

        override val kodein by lazy {
            Kodein {
                // the activity's navigator, as the program binds it
                bind<ScreenNavigator>() with factory { _: Activity -> navigator }
                // the bindings for the program's DI
                bind<ModeRouter>() with factory { activity: Activity -> ModeRouter(with(activity).instance()) }
                bind<ChooseModePresenter>() with factory { fragment: ChooseModeFragment ->
                    ChooseModePresenterImpl(with<Activity>(fragment.requireActivity()).instance())
                }
            }
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun playWithTheChordCardOpensChordMode() {
        val fragment = ChooseModeFragment()
        val activity = FragmentHostActivity.show(fragment)
        idle()
        val navigator = (RuntimeEnvironment.getApplication() as App).navigator
        val root = fragment.requireView()
        val chord = root.findViewById<View>(R.id.chord_mode)
        val solo = root.findViewById<View>(R.id.solo_mode)
        assertEquals(activity.getString(R.string.choose_mode_chord), chord.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(activity.getString(R.string.choose_mode_solo), solo.findViewById<TextView>(R.id.tv_title).text.toString())
        // the chord card starts selected: bordered, the solo card shrunk
        assertTrue(chord.findViewById<View>(R.id.fl_image_container).background != null)
        assertEquals(0.8f, solo.scaleX, 0f)

        root.findViewById<View>(R.id.btn_play).performClick()
        idle()
        assertEquals(listOf(Screen2.CHORD_MODE), navigator.shown)

        // solo has no screen to open yet; back on the chord card, Play opens chord mode again
        solo.performClick()
        idle()
        assertTrue(solo.findViewById<View>(R.id.fl_image_container).background != null)
        root.findViewById<View>(R.id.btn_play).performClick()
        idle()
        assertEquals(listOf(Screen2.CHORD_MODE), navigator.shown)
        chord.performClick()
        root.findViewById<View>(R.id.btn_play).performClick()
        idle()
        assertEquals(listOf(Screen2.CHORD_MODE, Screen2.CHORD_MODE), navigator.shown)
    }
}
