/*
 * Declares reactive chord storage: a stream of all chords, lookup of one chord by its strings, and
 * saving.
 */
package app.chords;

import app.chords.model.Chord;
import app.chords.model.GuitarString;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface ChordRepository {
    Observable<List<Chord>> getChords();
    Observable<Chord> findChord(List<GuitarString> strings);
    Completable saveChord(Chord chord);
}
