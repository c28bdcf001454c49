/*
 * Source of chord-chooser data: a stream of chord lists, fret patterns, and the selected chord and
 * diagram mode, with the selected chord read back as a stream shaped by the mode.
 */
package com.dradario.guitar.ui.chordmode;

import app.chords.model.Chord;
import app.chords.model.DiagramMark;
import app.screen.list.ItemMarker;
import com.dradario.guitar.finder.fret.FretPattern;
import io.reactivex.Observable;

import java.util.List;

public interface ChordModel extends ItemMarker {

    Observable<? extends Chord> getSelectedChord();

    void setChord(Chord chord);

    void setMode(DiagramMark mode);

    Observable<List<Chord>> getChords();

    List<FretPattern> getFrets();

    DiagramMark getMode();

}
