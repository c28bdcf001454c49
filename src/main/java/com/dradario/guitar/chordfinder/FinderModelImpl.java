/*
 * Builds the fretboard patterns from note data and passes chord lookup and saving straight to
 * ChordRepository. getFrets creates one FretPattern per fret from 20 down to 1 and then labels
 * every cell with the note name for its string and fret.
 */
package com.dradario.guitar.chordfinder;

import app.chords.ChordRepository;
import app.chords.model.Chord;
import app.chords.model.GuitarString;
import app.notes.NoteGuitarProvider;
import app.notes.model.NoteGuitar;
import com.dradario.guitar.finder.fret.FretPattern;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.IntIterator;

public final class FinderModelImpl implements FinderModel {
    private final NoteGuitarProvider notesRepository;
    private final ChordRepository chordsRepository;

    public FinderModelImpl(NoteGuitarProvider notesRepository, ChordRepository chordsRepository) {
        this.notesRepository = notesRepository;
        this.chordsRepository = chordsRepository;
    }

    @Override
    public Observable<Chord> findChord(List<GuitarString> strings) {
        return this.chordsRepository.findChord(strings);
    }

    @Override
    public List<FretPattern> getFrets() {
        List notes = this.notesRepository.getNoteGuitars();
        // Descending, so list position 0 holds fret 20 and the last position holds fret 1.
        Iterable fretNumbers = kotlin.ranges.RangesKt.reversed(new kotlin.ranges.IntRange(1, 20));
        // The size only sets initial capacity; the list grows as needed.
        ArrayList<FretPattern> frets = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(fretNumbers, 10));
        Iterator iterator = fretNumbers.iterator();

        while (iterator.hasNext()) {
            int fret = ((IntIterator) iterator).nextInt();
            frets.add(FretPattern.Companion.createPattern(fret));
        }

        for (FretPattern pattern : frets) {
            for (FretPattern.FretCell it : pattern.getCells()) {
                // Cell indexes and frets both start at 1, so cell 1 on fret 3 takes element 2 of
                // the first string's notes; notes needs an entry for every cell index and 20 notes
                // per string.
                it.setTitle((String) ((NoteGuitar) notes.get(it.getIndex() - 1)).getStringNotes().get(pattern.getFret() - 1));
            }
        }

        return frets;
    }

    @Override
    public io.reactivex.Completable saveChord(Chord chord) {
        return this.chordsRepository.saveChord(chord);
    }
}
