/*
 * View contract for the chord chooser: it takes the chord list and fret patterns, draws a chord in
 * a diagram mode, marks the selection, and handles dismissal, overlay hiding and the extra-info
 * flip.
 */
package com.dradario.guitar.ui.chordmode;

import app.chords.model.Chord;
import app.chords.model.DiagramMark;
import app.screen.list.ItemData;
import com.dradario.guitar.finder.fret.FretPattern;

import java.util.List;

public interface ChordModeView extends ItemData {

    void setChords(List<? extends Chord> chords);

    void setFrets(List<? extends FretPattern> frets);

    void showChord(Chord chord, DiagramMark mode);

    void showChordSelected(Chord chord);

    void dismiss();

    void hideOverlay();

    void showMoreInfo();

}
