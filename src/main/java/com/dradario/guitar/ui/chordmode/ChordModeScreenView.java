/*
 * View contract for the chord-mode screen: it shows and hides the guitar and chord choosers,
 * applies a skin, highlights a pressed fret and closes the screen.
 */
package com.dradario.guitar.ui.chordmode;

import app.screen.list.ItemData;
import com.dradario.guitar.game.instrument.SkinType;

public interface ChordModeScreenView extends ItemData {

    void showGuitarChooser(SkinType guitarSkin);

    void setGuitarSkin(SkinType guitarSkin);

    void showChordChooser();

    void highlightFret(int fretIndex);

    void hideChordChooser();

    void hideGuitarChooser();

    void close();

}
