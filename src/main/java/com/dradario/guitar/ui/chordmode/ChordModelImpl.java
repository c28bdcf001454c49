/*
 * Serves chord data for the chord chooser. Chords come from ChordRepository with an empty chord
 * put first. Fret patterns for frets 1 to 20 are labelled with note names from NoteGuitarProvider.
 * The selected chord and mode are plain fields, and getSelectedChord emits the chord as a
 * single-item stream, passed through ChordVoicer in FINGER mode.
 */
package com.dradario.guitar.ui.chordmode;

import app.chords.ChordRepository;
import app.chords.model.Chord;
import app.chords.model.DiagramMark;
import app.notes.NoteGuitarProvider;
import app.notes.model.NoteGuitar;
import com.dradario.guitar.finder.fret.FretPattern;
import com.dradario.guitar.ui.chordmode.barre.ChordVoicer;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ChordModelImpl implements ChordModel {

    private final ChordRepository chordRepository;
    private final NoteGuitarProvider notesRepository;
    private final ChordVoicer fingeringMapper;
    private Chord selectedChord;
    private DiagramMark selectedMode;

    public ChordModelImpl(ChordRepository chordRepository, NoteGuitarProvider notesRepository) {
        this.chordRepository = chordRepository;
        this.notesRepository = notesRepository;
        // Defaults are a fresh Chord and FINGER mode, so getSelectedChord called before any
        // setChord voices the default chord.
        this.selectedChord = new Chord();
        this.selectedMode = DiagramMark.FINGER;
        this.fingeringMapper = new ChordVoicer();
    }

    @Override
    public void setChord(Chord chord) {
        this.selectedChord = chord;
    }

    @Override
    public void setMode(DiagramMark mode) {
        this.selectedMode = mode;
    }

    @Override
    public Observable<List<Chord>> getChords() {
        // Each repository emission is mapped, so three chords become a four-item list with the
        // empty chord at index 0.
        Observable<List<Chord>> observable = chordRepository.getChords().map(ChordListWithNone.instance);
        return observable;
    }

    @Override
    public List<FretPattern> getFrets() {
        List<NoteGuitar> noteGuitars = notesRepository.getNoteGuitars();
        // A new list is built on every call; nothing is cached.
        List<FretPattern> destination = new ArrayList<>(20);
        for (int fret = 1; fret <= 20; fret++) {
            FretPattern forFret = FretPattern.Companion.createPattern(fret);
            destination.add(forFret);
        }
        // Each cell shows the note of its string at the pattern's fret
        for (FretPattern pattern : destination) {
            for (FretPattern.FretCell cell : pattern.getCells()) {
                // Both indexes are 1-based: a cell with index 2 at fret 5 reads
                // noteGuitars.get(1).getStringNotes().get(4). Each string's note list needs as
                // many entries as the highest pattern fret, and noteGuitars needs one entry per
                // cell index, or get throws IndexOutOfBoundsException.
                cell.setTitle(noteGuitars.get(cell.getIndex() - 1).getStringNotes().get(pattern.getFret() - 1));
            }
        }
        return destination;
    }

    @Override
    public DiagramMark getMode() {
        return selectedMode;
    }

    @Override
    public Observable<? extends Chord> getSelectedChord() {
        Chord chord = getMode() == DiagramMark.FINGER ? fingeringMapper.getVoicing(selectedChord) : selectedChord;
        // Observable.just fixes the chord at this call, so later setChord or setMode calls do not
        // reach a stream that was already built.
        Observable<? extends Chord> observable = Observable.just(chord);
        return observable;
    }

    /**
     * Puts the empty chord ("None") in front of a chord list. It holds no state, so one instance is
     * shared.
     */
    static final class ChordListWithNone implements Function<List<? extends Chord>, List<Chord>> {
        public static final ChordListWithNone instance = new ChordListWithNone();

        @Override
        public final List<Chord> apply(List<? extends Chord> it) {
            return CollectionsKt.plus(CollectionsKt.listOf(Chord.companion.emptyChord()), it);
        }
    }
}
