/*
 * Holds the chord-mode skin and instrument. ChordModeSettingsImpl persists the skin through
 * ChordModePreferences and keeps the instrument only in memory.
 */
package com.dradario.guitar.ui.chordmode;

import app.audio.GuitarTone;
import app.screen.list.ItemMarker;
import com.dradario.guitar.game.instrument.SkinType;

public interface ChordModeSettings extends ItemMarker {

    void setSkin(SkinType guitarSkin);

    SkinType getSkin();

    void setInstrument(GuitarTone instrument);

    GuitarTone getInstrument();

}
