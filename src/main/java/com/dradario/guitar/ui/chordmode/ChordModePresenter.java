/*
 * Presenter contract for the chord chooser: it binds a ChordModeView and takes chord preview,
 * selection, playback, diagram-mode, flip and dismissal events.
 */
package com.dradario.guitar.ui.chordmode;

import app.chords.model.Chord;
import app.screen.list.ItemHolder;

public interface ChordModePresenter extends ItemHolder<ChordModeView> {

    void previewChord(Chord chord);

    void selectChord(Chord chord);

    void onDismiss();

    void onClose();

    void onPlayChord();

    void onNoteModeSelected();

    void onFingerModeSelected();

    void onFlip();

}
