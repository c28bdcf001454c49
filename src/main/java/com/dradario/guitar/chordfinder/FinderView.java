/*
 * What the chord finder presenter can ask its screen to display or enable.
 */
package com.dradario.guitar.chordfinder;

import app.chords.model.Chord;
import app.screen.list.ItemData;
import com.dradario.guitar.finder.fret.FretPattern;

import java.util.List;

public interface FinderView extends ItemData {
    void showFrets(List<? extends FretPattern> frets);

    void showChord(Chord chord);

    void showError();

    void setAddButtonEnabled(boolean enabled);

    void showAddChordDialog();
}
