package com.dradario.guitar.ui.chordmode

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.audio.AudioEngine
import app.audio.GuitarTone
import app.audio.LoadCallback
import app.chords.ChordRepository
import app.chords.model.Chord
import app.chords.model.GuitarString
import app.notes.NoteGuitarProvider
import com.dradario.guitar.chord.data.DbChordRepository
import com.dradario.guitar.chordfinder.ChordPlayer
import com.dradario.guitar.chords.mapper.ChordMapper
import com.dradario.guitar.data.db.chords.ChordsDbHelper
import com.dradario.guitar.finder.fret.FretPattern
import com.dradario.guitar.game.player.R
import com.dradario.guitar.notes.NotesRepository
import com.dradario.guitar.ui.chordmode.adder.ChordAdderItemView
import com.dradario.guitar.ui.chordmode.adder.ChordChooserAdder
import com.dradario.guitar.ui.chordmode.neck.ChordChooserNeck
import com.dradario.guitar.chordfinder.ChordDataTestApp
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinAware
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.singleton
import com.github.salomonbrys.kodein.with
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * The chord chooser as chord mode shows it over the game (ChordChooserDisplay, an Android overlay
 * on the activity's window), its presenter taken from a container that binds the chooser as the
 * program's DI is to (the bindings the lead adds to di/ChordModeModule), over the shipped chords
 * database and notes asset.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChordChooserTest.App::class, qualifiers = "w900dp-h420dp")
@LooperMode(LooperMode.Mode.PAUSED)
class ChordChooserTest {

    class App : ChordDataTestApp() {
        override fun Kodein.Builder.screen() {
            // the chooser's bindings, as di/ChordModeModule is to give them
            bind<ChordModel>() with factory { _: Activity -> ChordModelImpl(instance(), instance()) }
            bind<ChordModePresenter>() with factory { activity: Activity ->
                ChordModePresenterImpl(with(activity).instance(), ChordPlayer(instance()))
            }
        }
    }

    private lateinit var activity: Activity
    private lateinit var overlay: ChordChooserOverlay
    private var dismissed = 0

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // as ServiceLocator makes it, and chord mode shows it under its chord button
        val display = ChordChooserDisplay(activity)
        display.show(1200, 40) { dismissed++ }
        idle()
        val decor = activity.window.decorView as ViewGroup
        overlay = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<ChordChooserOverlay>().single()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private val leftWheel get() = overlay.findViewById<RecyclerView>(R.id.rv_left)
    private val rightWheel get() = overlay.findViewById<RecyclerView>(R.id.rv_right)

    /** Every entry of a wheel, as its adapter shows them. */
    private fun texts(wheel: RecyclerView): List<String> {
        val adapter = wheel.adapter!!
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(wheel, 0)
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
            (holder.itemView as TextView).text.toString()
        }
    }

    /** Taps a wheel's entry once it is on screen (nearer entries first, as a player would). */
    private fun tap(wheel: RecyclerView, text: String) {
        repeat(10) {
            val shown = (0 until wheel.childCount).map { wheel.getChildAt(it) as TextView }
            val target = shown.firstOrNull { it.text.toString() == text }
            if (target != null) {
                target.performClick()
                idle()
                return
            }
            // the farthest entry shown brings the next ones into view
            shown.last().performClick()
            idle()
        }
        throw AssertionError("no entry $text")
    }

    /** Each fret row of the neck (frets 1 to 20) with its pattern and its number label. */
    private fun neckRows(): List<Pair<FretPattern, String>> {
        val neck = overlay.findViewById<ChordChooserNeck>(R.id.cc_neck)
        val rows = neck.findViewById<RecyclerView>(R.id.rv_neck)
        return (0 until rows.childCount).map { rows.getChildAt(it) as LinearLayout }.map { row ->
            val fretView = row.getChildAt(1)
            val fret = fretView.javaClass.getMethod("getFret").invoke(fretView) as FretPattern
            fret to (row.getChildAt(0) as TextView).text.toString()
        }
    }

    private fun row(fret: Int) = neckRows().single { it.first.fret == fret }

    /** The highlighted cells of a fret: string number to title. */
    private fun marks(fret: Int): Map<Int, String> =
        row(fret).first.cells.filter { it.isHighlighted }.associate { it.index to it.title }

    private fun slots(): List<ChordAdderItemView> {
        val adder = overlay.findViewById<ChordChooserAdder>(R.id.cc_adder)
        return (0 until adder.childCount).map { adder.getChildAt(it) as ChordAdderItemView }
    }

    @Test
    fun pickingAChordShowsItsDiagramWithBarresInFingerMode() {
        // the database's chords, grouped by root and octave; "-" is no chord
        assertEquals(listOf("-", "C1", "D1", "E1", "F1", "G1", "A1"), texts(leftWheel))
        // the model starts in finger mode, and so does the switch
        assertTrue(overlay.findViewById<View>(R.id.btn_fingers).isSelected)
        assertFalse(overlay.findViewById<View>(R.id.btn_note).isSelected)

        tap(leftWheel, "F1")
        // F: 133211 (string 1 first), first finger across every string at fret 1
        val first = row(1).first as FretPattern.DotPattern
        assertTrue("a barre at fret 1", first.hasDot())
        assertEquals(0, first.dotFret)
        assertEquals(5, first.dotString)
        assertTrue(first.cells.all { it.title == "1" })
        assertEquals(mapOf(3 to "2"), marks(2))
        assertEquals(mapOf(4 to "4", 5 to "3"), marks(3))
        // the neck numbers the frets that hold a finger
        assertEquals("1", row(1).second)
        assertEquals("", row(4).second)
        assertEquals("F", slots()[0].findViewById<TextView>(R.id.tv_chord).text.toString())
        // the slot shows the chord's image, not the empty slot's
        assertEquals(View.VISIBLE, slots()[0].findViewById<View>(R.id.iv_chord).visibility)
        assertEquals(View.INVISIBLE, slots()[0].findViewById<View>(R.id.iv_empty).visibility)

        // notes mode names each fretted note, and no barre is drawn
        overlay.findViewById<View>(R.id.btn_note).performClick()
        idle()
        assertFalse((row(1).first as FretPattern.DotPattern).hasDot())
        assertEquals(mapOf(1 to "F", 2 to "C", 6 to "F"), marks(1))
        assertEquals(mapOf(3 to "A"), marks(2))
        assertEquals(mapOf(4 to "F", 5 to "C"), marks(3))

        // Listen strums the chord, each string twice: 65 (F on the high E string) down to 41
        val app = activity.application as App
        overlay.findViewById<View>(R.id.btn_listen).performClick()
        idle()
        val deadline = System.currentTimeMillis() + 5000
        while (app.notes.size < 12 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(setOf(65, 60, 57, 53, 48, 41), app.notes.toSet())

        // Clear empties the slot, and it shows the empty image again
        overlay.findViewById<View>(R.id.tv_clear).performClick()
        idle()
        assertEquals(View.VISIBLE, slots()[0].findViewById<View>(R.id.iv_empty).visibility)
        assertEquals(View.INVISIBLE, slots()[0].findViewById<View>(R.id.iv_chord).visibility)
    }

    @Test
    fun aRootWithOnlyAModifiedChordStillGetsItsOctave() {
        // A has only Am, no plain A chord (the shipped database always has the plain one)
        val strings = listOf(GuitarString())
        overlay.setChords(listOf(Chord("C", "", "C", "", strings), Chord("Am", "", "A", "m", strings)))
        idle()
        assertEquals(listOf("C1", "A1"), texts(leftWheel))
    }

    @Test
    fun aPickedChordComesBackWithItsModifier() {
        tap(leftWheel, "D1")
        tap(rightWheel, "m")
        assertEquals("Dm", slots()[0].findViewById<TextView>(R.id.tv_chord).text.toString())

        // a second slot gets Em, the same place on the modifier wheel
        slots()[1].performClick()
        idle()
        tap(leftWheel, "E1")
        tap(rightWheel, "m")
        assertEquals("Em", slots()[1].findViewById<TextView>(R.id.tv_chord).text.toString())

        // back to the first slot: the wheels go to Dm, and Dm (not D) stays picked
        slots()[0].performClick()
        idle()
        assertEquals("Dm", slots()[0].findViewById<TextView>(R.id.tv_chord).text.toString())
        // Dm: x x 0 2 3 1 read from the low string; its third finger on the B string's fret 3
        assertEquals(mapOf(2 to "3"), marks(3))
        assertEquals(mapOf(1 to "1"), marks(1))

        // done closes the chooser and tells chord mode
        overlay.findViewById<View>(R.id.tv_done).performClick()
        idle()
        assertEquals(1, dismissed)
        assertTrue(overlay.parent == null)
    }
}
