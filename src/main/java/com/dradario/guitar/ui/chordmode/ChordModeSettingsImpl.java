package com.dradario.guitar.ui.chordmode;

import app.audio.GuitarTone;
import com.dradario.guitar.game.instrument.SkinType;

public final class ChordModeSettingsImpl implements ChordModeSettings {

    private final ChordModePreferences preferences;
    private GuitarTone instrument;

    public ChordModeSettingsImpl(ChordModePreferences chordModePreferences) {
        this.preferences = chordModePreferences;
        // The instrument is kept only in memory and is ACOUSTIC for each new instance. The skin is
        // persisted through preferences.
        this.instrument = GuitarTone.ACOUSTIC;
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
