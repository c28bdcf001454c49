/*
 * Stores and restores the chosen guitar skin.
 */
package com.dradario.guitar.ui.chordmode;

import com.dradario.guitar.game.instrument.SkinType;

public interface ChordModePreferences {

    void saveSkin(SkinType skin);

    SkinType loadSkin();

}
