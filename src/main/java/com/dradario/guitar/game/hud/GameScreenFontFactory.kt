/*
 * Generates the fonts for the game, pause and result screens, each sized from a label model in one
 * of three designer layouts. Each method looks up its label models and builds a character string
 * from localized text plus extra characters. It passes that string to generateFont along with the
 * Roboto file, a bold or regular type and the label's font size. filterSymbols merges two strings
 * so each character appears once. The methods do not depend on each other and share only the
 * injected designers and localizer.
 */
package com.dradario.guitar.game.hud

import app.assets.generated.FontAsset
import com.dradario.core.extensions.EMPTY
import app.localization.Localizer
import com.dradario.core.ui.designer.actor.ActorDesigner
import app.screen.model.LabelModel
import com.dradario.guitar.ui.helpers.FontAssetKt.generateFont

class GameScreenFontFactory(
    private val pauseActorDesigner: ActorDesigner,
    private val gameActorDesigner: ActorDesigner,
    private val finishActorDesigner: ActorDesigner,
    private val translator: Localizer
) {

    // Joins both texts, keeping each character once.
    private fun filterSymbols(text: String, symbols: String): String {
        // For example, text "abca" and symbols "cd" give "abcd", because distinct keeps first
        // occurrences in order.
        return (text + symbols)
            .toCharArray()
            .distinct()
            .joinToString(String.EMPTY)
    }

    /**
     * The caller's symbols are merged with the localized "game_screen_" text for the title and
     * author fonts. The score font instead uses only the your-score string followed by the digits.
     */
    fun createResultFonts(symbols: String): FinishActorsBuilder.FontSet {
        val songTitle = finishActorDesigner.findModel("song_title") as LabelModel
        val scoreTitle = finishActorDesigner.findModel("score_title") as LabelModel

        val additionalSymbols = filterSymbols(
            translator.localize("game_screen_"),
            symbols
        )

        // FontSet takes the score font, the (bold) song title font and the (regular) author font.
        return FinishActorsBuilder.FontSet(
            generateFont(
                translator.getString("game_screen_your_score") + "0123456789",
                "Roboto.ttf",
                FontAsset.FontType.BOLD,
                "fonts/",
                scoreTitle.fontSize
            ),
            generateFont(
                additionalSymbols,
                "Roboto.ttf",
                FontAsset.FontType.BOLD,
                "fonts/",
                songTitle.fontSize
            ),
            generateFont(
                additionalSymbols,
                "Roboto.ttf",
                FontAsset.FontType.REGULAR,
                "fonts/",
                songTitle.fontSize
            )
        )
    }

    /**
     * The fonts come back by position: bold at the song-title size, bold at the pause-title size,
     * then regular at the song-title size. Reordering them changes what each index means.
     */
    fun createPauseFonts(symbols: String): Array<FontAsset> {
        val songTitle = pauseActorDesigner.findModel("song_title") as LabelModel
        val pauseTitle = pauseActorDesigner.findModel("pause_title") as LabelModel

        val additionalSymbols = filterSymbols(
            translator.localize("game_screen_"),
            symbols
        )

        // The first and last entries share one character set and size and differ only in font
        // type.
        return arrayOf(
            generateFont(
                additionalSymbols,
                "Roboto.ttf",
                FontAsset.FontType.BOLD,
                "fonts/",
                songTitle.fontSize
            ),
            generateFont(
                translator.getString("game_screen_pause_title"),
                "Roboto.ttf",
                FontAsset.FontType.BOLD,
                "fonts/",
                pauseTitle.fontSize
            ),
            generateFont(
                additionalSymbols,
                "Roboto.ttf",
                FontAsset.FontType.REGULAR,
                "fonts/",
                songTitle.fontSize
            )
        )
    }

    /**
     * Digits are merged into the localized "game_screen_" text so the characters given to
     * generateFont include every numeral a score can show.
     */
    fun createScoreFont(): FontAsset {
        val scoreLabel = gameActorDesigner.findModel("score_label") as LabelModel
        return generateFont(
            filterSymbols(translator.localize("game_screen_"), "0123456789"),
            "Roboto.ttf",
            FontAsset.FontType.BOLD,
            "fonts/",
            scoreLabel.fontSize
        )
    }

    /**
     * Only the start-play string and the digits are given as characters.
     */
    fun createStartPlayFont(): FontAsset {
        val startPlay = gameActorDesigner.findModel("start_play") as LabelModel
        return generateFont(
            filterSymbols(translator.getString("game_screen_start_play"), "0123456789"),
            "Roboto.ttf",
            FontAsset.FontType.BOLD,
            "fonts/",
            startPlay.fontSize
        )
    }

    /**
     * No extra characters are merged here, and the hint uses the regular type at the hint label's
     * size.
     */
    fun createTutorialHintFont(): FontAsset {
        val hint = gameActorDesigner.findModel("tutorial_hint") as LabelModel
        return generateFont(
            translator.localize("game_screen_tutorial_"),
            "Roboto.ttf",
            FontAsset.FontType.REGULAR,
            "fonts/",
            hint.fontSize
        )
    }
}
