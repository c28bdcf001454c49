/*
 * Data side of the chord finder: fretboard patterns, chord lookup for a string configuration, and
 * saving a named chord.
 */
package com.dradario.guitar.chordfinder;

import app.chords.model.Chord;
import app.chords.model.GuitarString;
import app.screen.list.ItemMarker;
import com.dradario.guitar.finder.fret.FretPattern;
import io.reactivex.Observable;

import java.util.List;

public interface FinderModel extends ItemMarker {
    Observable<Chord> findChord(List<GuitarString> strings);

    List<FretPattern> getFrets();

    io.reactivex.Completable saveChord(Chord chord);
}
