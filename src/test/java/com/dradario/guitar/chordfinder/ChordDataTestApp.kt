/*
 * Shares one Kodein container between chord screen tests. It holds the notes asset, the chords
 * database behind a DbChordRepository, and an AudioEngine that only records the track number of
 * each playNote call into notes. Subclasses add their screen's bindings through screen(), which
 * runs last inside the lazily built container, so those bindings can resolve the shared ones.
 */
package com.dradario.guitar.chordfinder

import android.app.Application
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
import com.dradario.guitar.notes.NotesRepository
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinAware
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.singleton
import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import java.util.Collections

/**
 * An application whose container holds the chord data as the program binds it (the shipped chords
 * database and notes asset) and an audio engine that records the strings it plays; each test adds
 * its screen's bindings in [screen].
 */
abstract class ChordDataTestApp : Application(), KodeinAware {
    /**
     * Synchronized so that appends from playback and reads from a polling test thread each take
     * the list's lock.
     */
    val notes: MutableList<Int> = Collections.synchronizedList(mutableListOf())

    /**
     * This same object is bound as the instance, so notes reflects every note played through the
     * container; playChord calls are not recorded.
     */
    private val engine = object : AudioEngine {
        override fun dispose() {}
        override fun init() {}
        override fun loadInstruments(tones: List<GuitarTone>, callback: LoadCallback?) {}
        override fun playChord(track: Int, chord: Long, tone: GuitarTone, velocity: Int) {}
        override fun playNote(track: Int, tone: GuitarTone, velocity: Int) {
            notes += track
        }
    }

    protected abstract fun Kodein.Builder.screen()

    /**
     * Built on first access, after the subclass has been constructed, so screen() runs against a
     * fully initialised subclass.
     */
    override val kodein by lazy {
        Kodein {
            bind<AudioEngine>() with instance(engine)
            bind<NoteGuitarProvider>() with singleton { NotesRepository(this@ChordDataTestApp, Gson(), "data/notes_guitar.json") }
            bind<ChordRepository>() with singleton {
                val configuration = SupportSQLiteOpenHelper.Configuration.builder(this@ChordDataTestApp)
                    .name("chords.sqlite").callback(ChordsDbHelper(this@ChordDataTestApp)).build()
                // Lookups go through Schedulers.io(), which a test can redirect with RxJavaPlugins
                // to get synchronous results.
                val db = f.l.a.d.c().a().a(FrameworkSQLiteOpenHelperFactory().create(configuration), Schedulers.io())
                // ChordMapper takes the NoteGuitarProvider singleton bound above, so chords and
                // the board share one notes source.
                DbChordRepository(com.dradario.guitar.data.db.chords.ChordRepository(db), ChordMapper(instance()))
            }
            screen()
        }
    }
}
