package com.dradario.guitar.game.hud

import com.dradario.core.assets.font.FontAsset
import com.dradario.core.extensions.EMPTY
import app.localization.Localizer
import com.dradario.core.ui.designer.actor.ActorDesigner
import com.dradario.core.ui.designer.model.LabelModel
import com.dradario.guitar.game.helpers.generateFont

class GameScreenFontFactory(
    private val pauseActorDesigner: ActorDesigner,
    private val gameActorDesigner: ActorDesigner,
    private val finishActorDesigner: ActorDesigner,
    private val translator: Localizer
) {

    // Joins both texts, keeping each character once.
    private fun filterSymbols(text: String, symbols: String): String {
        // Keeps each character once, in the order it first appears. For example, "abca" + "cd"
        // gives "abcd". Empty inputs give an empty string.
        return (text + symbols)
            .toCharArray()
            .distinct()
            .joinToString(String.EMPTY)
    }

    /**
     * Both title fonts take their size from song_title. The score font takes its size from
     * score_title.
     */
    fun createResultFonts(symbols: String): FinishActorsBuilder.FontSet {
        val songTitle = finishActorDesigner.findModel("song_title") as LabelModel
        val scoreTitle = finishActorDesigner.findModel("score_title") as LabelModel

        // Combines the localized texts with the caller's symbols, so both title fonts can draw
        // either set.
        val additionalSymbols = filterSymbols(
            translator.localize("game_screen_"),
            symbols
        )

        return FinishActorsBuilder.FontSet(
            bestTitle = generateFont(
                symbols = additionalSymbols,
                name = "Roboto.ttf",
                weight = FontAsset.FontType.BOLD,
                path = "fonts/",
                size = songTitle.fontSize
            ),
            songTitle = generateFont(
                symbols = additionalSymbols,
                name = "Roboto.ttf",
                weight = FontAsset.FontType.REGULAR,
                path = "fonts/",
                size = songTitle.fontSize
            ),
            bestScore = generateFont(
                symbols = translator.getString("game_screen_your_score") + "0123456789",
                name = "Roboto.ttf",
                weight = FontAsset.FontType.BOLD,
                path = "fonts/",
                size = scoreTitle.fontSize
            )
        )
    }

    /**
     * The caller gets the fonts by position, not by name: bold song title, then pause title, then
     * regular song title.
     */
    fun createPauseFonts(symbols: String): Array<FontAsset> {
        val songTitle = pauseActorDesigner.findModel("song_title") as LabelModel
        val pauseTitle = pauseActorDesigner.findModel("pause_title") as LabelModel

        val additionalSymbols = filterSymbols(
            translator.localize("game_screen_"),
            symbols
        )

        return arrayOf(
            generateFont(
                symbols = additionalSymbols,
                name = "Roboto.ttf",
                weight = FontAsset.FontType.BOLD,
                path = "fonts/",
                size = songTitle.fontSize
            ),
            generateFont(
                symbols = translator.getString("game_screen_pause_title"),
                name = "Roboto.ttf",
                weight = FontAsset.FontType.BOLD,
                path = "fonts/",
                size = pauseTitle.fontSize
            ),
            generateFont(
                symbols = additionalSymbols,
                name = "Roboto.ttf",
                weight = FontAsset.FontType.REGULAR,
                path = "fonts/",
                size = songTitle.fontSize
            )
        )
    }

    fun createScoreFont(): FontAsset {
        val scoreLabel = gameActorDesigner.findModel("score_label") as LabelModel
        return generateFont(
            symbols = filterSymbols(translator.localize("game_screen_"), "0123456789"),
            name = "Roboto.ttf",
            weight = FontAsset.FontType.BOLD,
            path = "fonts/",
            size = scoreLabel.fontSize
        )
    }

    fun createStartPlayFont(): FontAsset {
        val startPlay = gameActorDesigner.findModel("start_play") as LabelModel
        return generateFont(
            symbols = filterSymbols(translator.getString("game_screen_start_play"), "0123456789"),
            name = "Roboto.ttf",
            weight = FontAsset.FontType.BOLD,
            path = "fonts/",
            size = startPlay.fontSize
        )
    }

    fun createTutorialHintFont(): FontAsset {
        val hint = gameActorDesigner.findModel("tutorial_hint") as LabelModel
        return generateFont(
            symbols = translator.localize("game_screen_tutorial_"),
            name = "Roboto.ttf",
            weight = FontAsset.FontType.REGULAR,
            path = "fonts/",
            size = hint.fontSize
        )
    }
}
