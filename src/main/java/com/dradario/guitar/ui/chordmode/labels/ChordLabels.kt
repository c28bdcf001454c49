/*
 * Builds two font assets on demand from the designer's label models. Each one takes the font size
 * of the LabelModel named for it and is generated from text made of every skin title from
 * SkinTitles, localized with the translator.
 */
package com.dradario.guitar.ui.chordmode.labels

import app.assets.generated.FontAsset
import app.localization.Localizer
import com.dradario.core.ui.designer.actor.ActorDesigner
import app.screen.model.LabelModel
import com.dradario.guitar.ui.chordmode.skins.SkinTitles
import com.dradario.guitar.ui.helpers.FontAssetKt.generateFont

class ChordLabels(
    private val actorDesigner: ActorDesigner,
    private val translator: Localizer
) {
    /**
     * Computed on first read without locking, so it must be read from one thread. Its text also
     * adds "Am" to the skin titles.
     */
    val chooseGuitarButtonLabel by lazy(LazyThreadSafetyMode.NONE) {
        createLabel(
            name = "choose_guitar_btn_label",
            text = SkinTitles.allSkinTitles(translator) + "Am"
        )
    }

    val guitarNameLabel by lazy(LazyThreadSafetyMode.NONE) {
        createLabel(
            name = "guitar_name",
            text = SkinTitles.allSkinTitles(translator)
        )
    }

    private fun createLabel(
        name: String,
        text: String,
        fontName: String = "Roboto.ttf",
        type: FontAsset.FontType = FontAsset.FontType.BOLD
    ): FontAsset {
        val model: LabelModel = actorDesigner.findModel(name) as LabelModel
        return generateFont(
            text,
            fontName,
            type,
            "fonts/",
            model.fontSize
        )
    }
}
