package com.dradario.guitar.chordfinder

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.audio.AudioEngine
import app.audio.GuitarTone
import app.audio.LoadCallback
import app.chords.ChordRepository
import app.notes.NoteGuitarProvider
import com.dradario.guitar.chord.data.DbChordRepository
import com.dradario.guitar.chords.mapper.ChordMapper
import com.dradario.guitar.data.db.chords.ChordsDbHelper
import com.dradario.guitar.finder.fret.FretPattern
import com.dradario.guitar.game.player.R
import com.dradario.guitar.host.FragmentHostActivity
import com.dradario.guitar.notes.NotesRepository
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinAware
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.google.gson.Gson
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * The chord finder (LEARN_CHORDS) as the player uses it: taps on the board's frets and nut, the
 * name found in the shipped chords database, Play, and an unknown shape named and saved. The
 * fragment takes its presenter from a container that binds it as di/Bindings does (the full app
 * container is the start-up's).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChordFinderFragmentTest.App::class, qualifiers = "w900dp-h420dp")
@LooperMode(LooperMode.Mode.PAUSED)
class ChordFinderFragmentTest {

    class App : ChordDataTestApp() {
        override fun Kodein.Builder.screen() {
            // as di/Bindings binds them (ProviderFactory, SongStateFactory, SessionFactory)
            bind<FinderModel>() with provider { FinderModelImpl(instance(), instance()) }
            bind<ChordPlayer>() with provider { ChordPlayer(instance()) }
            bind<FinderPresenter>() with provider { FinderPresenterImpl(instance(), instance()) }
        }
    }

    private lateinit var activity: FragmentHostActivity
    private lateinit var root: View

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val fragment = ChordFinderFragment()
        activity = FragmentHostActivity.show(fragment)
        idle()
        root = fragment.requireView()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private val title get() = root.findViewById<TextView>(R.id.tv_title).text.toString()
    private val add get() = root.findViewById<Button>(R.id.btn_add)

    /** A finger down and up on a string of a fret view; the top band is string 6, the bottom string 1. */
    private fun touch(view: View, string: Int) {
        val y = (6 - string + 0.5f) * view.height / 6f
        val x = view.width / 2f
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** Taps a string on a fret of the board (the frets next to the nut are in view). */
    private fun tapFret(fret: Int, string: Int) {
        val board = root.findViewById<RecyclerView>(R.id.rv_fretboard)
        val view = (0 until board.childCount).map { board.getChildAt(it) }
            .single { (it.javaClass.getMethod("getFret").invoke(it) as FretPattern).fret == fret }
        touch(view, string)
    }

    /** Taps a string on the nut: muted, or open again. */
    private fun tapNut(string: Int) = touch(root.findViewById(R.id.rv_header), string)

    @Test
    fun aShapeTappedOnTheBoardFindsItsName() {
        // C: x32010 (string 6 muted, string 5 at fret 3 ... string 1 open)
        tapNut(6)
        tapFret(3, 5)
        tapFret(2, 4)
        tapFret(1, 2)
        assertEquals("C", title)
        assertFalse(add.isEnabled)

        // Play strums it twice: the open strings' notes plus their frets, the muted one silent
        val app = activity.application as App
        root.findViewById<Button>(R.id.btn_play).performClick()
        val deadline = System.currentTimeMillis() + 5000
        while (app.notes.size < 10 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(listOf(48, 52, 55, 60, 64), app.notes.toSortedSet().toList())
        assertEquals(10, app.notes.size)

        // a second tap on a pressed fret releases it: x32000 is no chord the database knows
        tapFret(1, 2)
        assertEquals(activity.getString(R.string.chord_finder_error), title)
        assertTrue(add.isEnabled)
    }

    @Test
    fun anUnknownShapeNamedAndSavedIsThenFound() {
        // Cmaj7: x32000
        tapNut(6)
        tapFret(3, 5)
        tapFret(2, 4)
        assertEquals(activity.getString(R.string.chord_finder_error), title)
        assertTrue(add.isEnabled)

        add.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<AutoCompleteTextView>(R.id.tv_name)!!.setText("Cmaj7")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("Cmaj7", title)
        assertFalse(add.isEnabled)

        // found again by its shape, after another chord
        tapFret(1, 2)
        assertEquals("C", title)
        tapFret(1, 2)
        assertEquals("Cmaj7", title)
    }

    @Test
    fun untouchedStringsLeaveNothingToAdd() {
        assertFalse(add.isEnabled)
        // muting a string and opening it again: every string open, no chord and nothing to add
        tapNut(6)
        assertEquals(activity.getString(R.string.chord_finder_error), title)
        assertFalse(add.isEnabled)
        tapNut(6)
        assertFalse(add.isEnabled)
    }
}
