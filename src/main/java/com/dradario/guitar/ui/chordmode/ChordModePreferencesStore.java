/*
 * Persists the guitar skin by name in a libGDX preferences file, flushing on each save, and maps
 * the stored name back to a SkinType on load.
 */
package com.dradario.guitar.ui.chordmode;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Preferences;
import com.dradario.guitar.game.instrument.SkinType;

import java.util.Objects;

public final class ChordModePreferencesStore implements ChordModePreferences {

    private final Preferences preferences;

    public ChordModePreferencesStore(Application application) {
        this.preferences = application.getPreferences("chord_mode_prefs");
    }

    @Override
    public void saveSkin(SkinType skin) {
        preferences.putString("guitar_skin", skin.getSkinName());
        // flush writes the change out at once; without it, the value may be kept only in memory.
        preferences.flush();
    }

    @Override
    public SkinType loadSkin() {
        String string = preferences.getString("guitar_skin", "");
        SkinType value = null;
        for (SkinType skinType : SkinType.values()) {
            if (Objects.equals(skinType.getSkinName(), string)) {
                value = skinType;
                break;
            }
        }
        // A missing or unknown stored name falls back to CLASSIC, so loadSkin never returns null;
        // if two skins share a name, the first in values() wins.
        if (value == null) {
            value = SkinType.CLASSIC;
        }
        return value;
    }

}
