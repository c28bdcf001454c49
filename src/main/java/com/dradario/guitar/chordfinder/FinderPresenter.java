/*
 * Actions the chord finder screen asks of its presenter.
 */
package com.dradario.guitar.chordfinder;

import app.chords.model.Chord;
import app.chords.model.GuitarString;
import app.screen.list.ItemHolder;

import java.util.List;

public interface FinderPresenter extends ItemHolder<FinderView> {
    void loadFretboard();

    void searchChord(List<GuitarString> strings);

    void playStrings(List<GuitarString> strings);

    void saveChord(Chord chord);

    void openAddChordDialog();
}
