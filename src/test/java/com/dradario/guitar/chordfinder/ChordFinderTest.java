/*
 * Tests the chord finder's model and presenter without Android views. setUp wires the notes asset
 * and chords database into FinderModelImpl and FinderPresenterImpl, then binds a RecordingView
 * that keeps the last frets, chord and add-button state and counts errors. shape() builds shapes
 * in string order, high E first, and they are passed to searchChord. Lookups complete on the IO
 * scheduler and report through the main looper, so awaitMain idles that looper until the view
 * holds the expected result. The audio engine is silent, since only what the view receives is
 * checked.
 */
package com.dradario.guitar.chordfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.audio.AudioEngine;
import app.audio.GuitarTone;
import app.audio.LoadCallback;
import app.chords.model.Chord;
import app.chords.model.GuitarString;
import app.notes.NoteGuitarProvider;

import com.dradario.guitar.chord.data.DbChordRepository;
import com.dradario.guitar.chords.mapper.ChordMapper;
import com.dradario.guitar.chords.mapper.ModelMapper;
import com.dradario.guitar.data.db.chords.ChordRepository;
import com.dradario.guitar.data.db.chords.ChordsDbHelper;
import com.dradario.guitar.finder.fret.FretPattern;
import com.dradario.guitar.notes.NotesRepository;
import com.google.gson.GsonBuilder;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The chord finder's model and presenter over the shipped chords database and notes asset, built
 * as di/ Bindings and DatabaseModule build them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChordFinderTest {
    /**
     * Marker for a muted string in shape(); any other label must parse as an integer fret.
     */
    private static final String MUTED = "*";

    private final RecordingView view = new RecordingView();
    private FinderModel model;
    private FinderPresenterImpl presenter;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        NoteGuitarProvider notes = new NotesRepository(app.getApplicationContext(), new GsonBuilder().create(), "data/notes_guitar.json");
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(app)
                .name("chords.sqlite")
                .callback(new ChordsDbHelper(app))
                .build();
        // The database is opened with Schedulers.io(), so searches complete off the test thread
        // and must be awaited.
        f.l.a.a db = new f.l.a.d.c().a().a(new FrameworkSQLiteOpenHelperFactory().create(configuration), Schedulers.io());
        app.chords.ChordRepository chords = new DbChordRepository(new ChordRepository(db), new ChordMapper(notes));
        model = new FinderModelImpl(notes, chords);
        // ChordPlayer gets an engine that ignores every call, so no playback is checked here.
        presenter = new FinderPresenterImpl(model, new ChordPlayer(new SilentEngine()));
        // Bound last, once the presenter is complete, so every result it reports reaches the
        // recording view.
        presenter.bind(view);
    }

    @Test
    public void aTappedShapeFindsItsChordWithTheNotesOfItsFrets() {
        // C: x32010, string 1 (high E) first
        presenter.searchChord(shape("0", "1", "0", "2", "3", MUTED));
        // showChord is the success signal. A failed lookup would instead increment errors and
        // leave chord null until awaitMain's 10 s limit trips.
        awaitMain(() -> view.chord != null);

        assertEquals("C", view.chord.getName());
        List<String> notes = new ArrayList<>();
        for (GuitarString string : view.chord.getStrings()) {
            notes.add(string.getNote());
        }
        // open E, C at fret 1 of B, open G, E at fret 2 of D, C at fret 3 of A; the muted low E
        assertEquals(Arrays.asList("E", "C", "G", "E", "C", "E"), notes);
        // Index 5 is string 6, the muted low E, which keeps its MUTE sound. Index 4 is string 5 at
        // fret 3, which carries the third finger.
        assertEquals(GuitarString.Sound.MUTE, view.chord.getStrings().get(5).getSound());
        assertEquals(GuitarString.Finger.THIRD, view.chord.getStrings().get(4).getFinger());
    }

    @Test
    public void theBoardNamesEachFretCellByItsNote() {
        // No await follows, so the frets must already be in the view when loadFretboard returns.
        presenter.loadFretboard();
        FretPattern third = null;
        for (FretPattern pattern : view.frets) {
            if (pattern.getFret() == 3) {
                third = pattern;
            }
        }
        // string 1 (high E) at fret 3 is G, string 5 (A) at fret 3 is C
        assertEquals("G", third.getCells()[0].getTitle());
        // Cells are indexed by string from high E, so index 4 is string 5, the A string, and fret
        // 3 on it is C.
        assertEquals("C", third.getCells()[4].getTitle());
        assertEquals(20, view.frets.size());
    }

    @Test
    public void anUnknownShapeSavedUnderANameIsThenFound() {
        // Cmaj7: x32000
        List<GuitarString> cmaj7 = shape("0", "0", "0", "2", "3", MUTED);
        presenter.searchChord(cmaj7);
        // An unknown shape shows the error once and enables the add button, as the next line
        // checks.
        awaitMain(() -> view.errors == 1);
        assertEquals(Boolean.TRUE, view.addEnabled);

        // saveChord receives the same string list, so the saved shape is exactly the one just
        // searched.
        presenter.saveChord(new Chord("Cmaj7", "", "", "", cmaj7));
        awaitMain(() -> view.chord != null);

        assertEquals("Cmaj7", view.chord.getName());
        assertEquals(Boolean.FALSE, view.addEnabled);
        // the shipped C is still found by its own shape
        view.chord = null;
        presenter.searchChord(shape("0", "1", "0", "2", "3", MUTED));
        awaitMain(() -> view.chord != null);
        assertEquals("C", view.chord.getName());
    }

    @Test
    public void untouchedStringsAreOpenAndNoShapeToAdd() {
        // what the board holds before any tap: six open strings, never fret -1
        List<GuitarString> untouched = shape("0", "0", "0", "0", "0", "0");
        // stringLabels gives the frets as strings, and an all-open board yields six zeros rather
        // than any -1.
        assertEquals(Arrays.asList("0", "0", "0", "0", "0", "0"), new ModelMapper().stringLabels(untouched));

        presenter.searchChord(untouched);
        awaitMain(() -> view.errors == 1);
        // assertFalse unboxes addEnabled, so this also fails with a NullPointerException if
        // setAddButtonEnabled was never called.
        assertFalse(view.addEnabled);
        assertTrue(view.chord == null);
    }

    /** Strings as the board's taps leave them: a fret, or a muted string at fret 0. */
    private static List<GuitarString> shape(String... labels) {
        // Each label becomes one GuitarString with finger ANY and an empty note. For example, '*'
        // gives fret 0 with MUTE, and '3' gives fret 3 with REGULAR.
        List<GuitarString> strings = new ArrayList<>();
        for (String label : labels) {
            boolean muted = MUTED.equals(label);
            strings.add(new GuitarString(muted ? 0 : Integer.parseInt(label), GuitarString.Finger.ANY, "",
                    muted ? GuitarString.Sound.MUTE : GuitarString.Sound.REGULAR));
        }
        return strings;
    }

    /** Runs the main looper until the condition holds: the lookups run on the IO scheduler. */
    private static void awaitMain(BooleanSupplier condition) {
        // Polls every 5 ms and idles the main looper each time so results posted there are
        // delivered. It fails after 10 s of wall time rather than hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Keeps only the latest value from each callback. addEnabled is a Boolean, so null means
     * setAddButtonEnabled has not been called yet, and errors counts showError calls so a test can
     * wait for a specific one.
     */
    private static final class RecordingView implements FinderView {
        List<? extends FretPattern> frets;
        Chord chord;
        Boolean addEnabled;
        int errors;

        @Override
        public void showFrets(List<? extends FretPattern> frets) {
            this.frets = frets;
        }

        @Override
        public void showChord(Chord chord) {
            this.chord = chord;
        }

        @Override
        public void showError() {
            errors++;
        }

        @Override
        public void setAddButtonEnabled(boolean enabled) {
            addEnabled = enabled;
        }

        /**
         * The dialog request is ignored, because saving is driven directly through saveChord.
         */
        @Override
        public void showAddChordDialog() {
        }
    }

    /**
     * Every call is a no-op, so the presenter's player produces no sound and records no notes.
     */
    private static final class SilentEngine implements AudioEngine {
        @Override
        public void dispose() {
        }

        @Override
        public void init() {
        }

        @Override
        public void loadInstruments(List<? extends GuitarTone> tones, LoadCallback callback) {
        }

        @Override
        public void playChord(int track, long chord, GuitarTone tone, int velocity) {
        }

        @Override
        public void playNote(int track, GuitarTone tone, int velocity) {
        }
    }
}
