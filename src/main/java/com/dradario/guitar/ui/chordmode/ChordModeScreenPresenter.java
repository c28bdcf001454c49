/*
 * Presenter contract for the chord-mode screen: guitar and chord chooser open and close events,
 * skin choice, fret presses, and the back key, which reports whether it was handled.
 */
package com.dradario.guitar.ui.chordmode;

import app.screen.list.ItemHolder;
import com.dradario.guitar.game.instrument.SkinType;

public interface ChordModeScreenPresenter extends ItemHolder<ChordModeScreenView> {

    void onGuitarChooserClosed();

    void onGuitarChooserOpened();

    void onSkinSelected(SkinType guitarSkin);

    void onFretPressed(int fretIndex);

    void onChordChooserClosed();

    void onChordChooserOpened();

    boolean onBackPressed();

}
