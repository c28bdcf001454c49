/*
 * Maps each SkinType to a localization key and resolves it through the Localizer; allSkinTitles
 * runs that lookup for every skin.
 */
package com.dradario.guitar.ui.chordmode.skins

import app.localization.Localizer
import com.dradario.guitar.game.instrument.SkinType

internal class SkinTitles private constructor() {

    companion object {

        /**
         * The when expression covers every SkinType, so adding an enum constant stops this
         * compiling until the new constant gets a key.
         */
        fun skinTitle(translator: Localizer, skin: SkinType): String = translator.getString(
            when (skin) {
                SkinType.CLASSIC -> "guitar_skin_classic"
                SkinType.BLACK -> "guitar_skin_black"
                SkinType.CLEAN -> "guitar_skin_clean"
                SkinType.CRUNCH -> "guitar_skin_crunch"
                SkinType.DISTORTION -> "guitar_skin_distortion"
                SkinType.HOLLOW -> "guitar_skin_hollow"
            }
        )

        // Characters of all translated skin titles, joined into one string
        fun allSkinTitles(translator: Localizer): String = SkinType.values().joinToString {
            // Titles are first joined with ", ", then every character of that string is joined
            // again with ", "; for titles "Ab" and "C" the result is "A, b, ,,  , C".
            skinTitle(translator, it)
        }.toCharArray().toList().joinToString()
    }
}
