package com.dradario.guitar.ui.chordmode;

import app.audio.GuitarTone;
import com.dradario.guitar.game.instrument.SkinKt;
import com.dradario.guitar.game.instrument.SkinType;

public final class ChordModeSettingsImpl implements ChordModeSettings {

    private final ChordModePreferences preferences;
    private GuitarTone instrument;

    public ChordModeSettingsImpl(ChordModePreferences chordModePreferences) {
        this.preferences = chordModePreferences;
        // The instrument is kept only in memory; it starts as the tone of the persisted skin, so a
        // restart keeps the skin's tone.
        this.instrument = SkinKt.getInstrument(chordModePreferences.loadSkin());
    }

    @Override
    public void setInstrument(GuitarTone instrument) {
        this.instrument = instrument;
    }

    @Override
    public SkinType getSkin() {
        return preferences.loadSkin();
    }

    @Override
    public GuitarTone getInstrument() {
        return instrument;
    }

    @Override
    public void setSkin(SkinType guitarSkin) {
        preferences.saveSkin(guitarSkin);
    }

}
