/*
 * Builds a full-size overlay menu with a tinted background, a centred title, song title and
 * author, and a row of three ripple buttons. The resumed flag fixes the three mode values, and
 * those modes choose each button's caption and the MenuListener callback it fires. Labels, fonts
 * and vertical positions come from named models in the ActorDesigner. sizeChanged sizes and places
 * every child from the group's width, so a size must be set before the menu lays out.
 */
package com.dradario.guitar.q.j.widgets

import app.assets.generated.FontAsset
import com.dradario.core.ui.designer.actor.ActorDesigner
import app.screen.model.ActorModel
import app.screen.model.LabelModel
import com.dradario.core.ui.utils.ActionUtils
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.utils.Drawable
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable
import com.dradario.guitar.ui.helpers.DrawableFactory
import com.dradario.guitar.ui.helpers.ActorExtensionsKt.setFontSize
import com.dradario.guitar.ui.ripple.RippleButton

/**
 * Every lateinit field in style must be set before construction, because the property initializers
 * below read them at once and would otherwise throw UninitializedPropertyAccessException.
 */
class SongMenuGroup(private val style: Style,
                    private val actorsDesigner: ActorDesigner,
                    private val resumed: Boolean) : Group() {

    enum class RestartMode { RESTART, SKIP }

    enum class StartMode { RESTART, NEW_SONG }

    enum class PlayMode { PLAY, RESUME }

    class Style {
        lateinit var title: String
        lateinit var newSongTitle: String
        lateinit var playTitle: String
        lateinit var restartTitle: String
        lateinit var resumeTitle: String
        lateinit var skipTitle: String
        lateinit var songTitle: String
        lateinit var songAuthor: String

        lateinit var titleFont: FontAsset
        lateinit var font: FontAsset
        lateinit var songAuthorFont: FontAsset

        lateinit var buttonBg: Drawable
        lateinit var ripple: TextureRegionDrawable
    }

    interface MenuListener {
        fun onNewSong()
        fun onPlay()
        fun onRestart()
        fun onSkip()
    }

    var listener: MenuListener? = null

    /**
     * When not resumed the left, middle and right buttons read New Song, Play and Restart and call
     * onNewSong, onPlay and onRestart. When resumed they read Restart, Resume and Skip and call
     * onRestart, onPlay and onSkip.
     */
    val startMode = if (!resumed) StartMode.NEW_SONG else StartMode.RESTART
    private val playMode = if (!resumed) PlayMode.PLAY else PlayMode.RESUME
    val restartMode = if (!resumed) RestartMode.RESTART else RestartMode.SKIP

    private val background = Image()

    private val bgColor = Color.valueOf("#040f23d8")

    private val btnTextColor = Color.valueOf("#1c252e")
    private val playBtnColor = Color.valueOf("#ffb200")
    private val playBtnRippleColor = Color.valueOf("#ffcc00")
    private val rippleColor = Color.valueOf("#ECECEC")

    /**
     * These lookups must stay above the button and label properties, since the create functions
     * read them while the class is still being initialized.
     */
    private val pauseTitleModel = actorsDesigner.findModel("pause_title") as LabelModel
    private val songTitleModel = actorsDesigner.findModel("song_title") as LabelModel
    private val buttonTitleModel = actorsDesigner.findModel("button_title") as LabelModel

    /**
     * The create functions read startMode, playMode and restartMode, so these buttons must be
     * declared after those modes.
     */
    private val newSongButton = createNewSongButton()
    private val playButton = createPlayButton()
    private val restartButton = createRestartButton()

    private val titleLabel = createTitleLabel()
    private val songTitleLabel = createSongTitleLabel()
    private val authorLabel = createAuthorLabel()

    init {
        background.drawable = DrawableFactory.createColorDrawable(Color.valueOf("#040f23d8"))

        addActor(background)
        addActor(titleLabel)
        addActor(songTitleLabel)
        addActor(authorLabel)

        // The background is added first, so the labels and buttons are drawn over it.
        ActionUtils.addAll(this, newSongButton, playButton, restartButton)
    }

    private fun createPlayButton(): RippleButton {
        val title = when (playMode) {
            SongMenuGroup.PlayMode.PLAY -> style.playTitle
            SongMenuGroup.PlayMode.RESUME -> style.resumeTitle
        }

        val button = createButton(title, Color.WHITE, playBtnColor, playBtnRippleColor)

        ActionUtils.onClick(button) {
            listener?.onPlay()
        }

        return button
    }

    /**
     * A null fillColor leaves the button's colour as it is, so only the play button is tinted.
     * rippleColor is always applied.
     */
    private fun createButton(text: String, textColor: Color, fillColor: Color?, rippleColor: Color): RippleButton {
        val buttonStyle = RippleButton.RippleButtonStyle(style.ripple).apply {
            up = style.buttonBg
        }

        val button = RippleButton(buttonStyle)

        // The four insets are each read from a field of the "button_ripple_padding" model.
        val padding: ActorModel = actorsDesigner.findModel("button_ripple_padding")
        button.setBottomInset(padding.paddingRight)
        button.setLeftInset(padding.rotation)
        button.setRightInset(padding.paddingLeft)
        button.setTopInset(padding.paddingTop)

        fillColor?.let {
            button.color = it
        }
        button.setRippleColor(rippleColor)

        val labelStyle = Label.LabelStyle(style.font.font, textColor)
        val label = Label(text, labelStyle)
        // Disabling touch on the label lets taps on the text reach the button and trigger its
        // click handler.
        label.touchable = Touchable.disabled

        setFontSize(label, buttonTitleModel.fontSize, style.font)

        button.add(label)

        return button
    }

    private fun createAuthorLabel(): Label {
        // The author label takes its font size from the song title model, so both lines scale
        // together.
        val label = Label(style.songAuthor, Label.LabelStyle(style.songAuthorFont.font, Color.valueOf("#9f9f9f")))
        setFontSize(label, songTitleModel.fontSize, style.songAuthorFont)

        return label
    }

    private fun createSongTitleLabel(): Label {
        val label = Label(style.songTitle, Label.LabelStyle(style.font.font, Color.WHITE))
        setFontSize(label, songTitleModel.fontSize, style.font)

        return label
    }

    private fun createTitleLabel(): Label {
        val label = Label(style.title, Label.LabelStyle(style.titleFont.font, Color.WHITE))
        setFontSize(label, pauseTitleModel.fontSize, style.titleFont)

        return label
    }

    private fun createNewSongButton(): RippleButton {
        val title = when (startMode) {
            StartMode.RESTART -> style.restartTitle
            StartMode.NEW_SONG -> style.newSongTitle
        }

        val button = createButton(title, bgColor, null, rippleColor)

        ActionUtils.onClick(button) {
            when (startMode) {
                StartMode.RESTART -> listener?.onRestart()
                StartMode.NEW_SONG -> listener?.onNewSong()
            }
        }

        return button
    }

    private fun createRestartButton(): RippleButton {
        val title = when (restartMode) {
            RestartMode.RESTART -> style.restartTitle
            RestartMode.SKIP -> style.skipTitle
        }

        val button = createButton(title, btnTextColor, null, rippleColor)

        ActionUtils.onClick(button) {
            when (restartMode) {
                RestartMode.RESTART -> listener?.onRestart()
                RestartMode.SKIP -> listener?.onSkip()
            }
        }

        return button
    }

    override fun sizeChanged() {
        super.sizeChanged()

        // Each button takes 70% of the width split three ways, with a height of 40% of that. A
        // width of 1000 gives buttons about 233.3 by 93.3, and the play button then sits at x
        // 383.3.
        val buttonWidth = width * 0.70f / 3f
        val buttonHeight = 0.40f * buttonWidth

        newSongButton.width = buttonWidth
        newSongButton.height = buttonHeight

        playButton.width = buttonWidth
        playButton.height = buttonHeight

        restartButton.width = buttonWidth
        restartButton.height = buttonHeight

        background.width = width
        background.height = height

        playButton.setPosition((width - playButton.width) / 2f, buttonTitleModel.y)

        // The side buttons overlap the play button by 20 units. At width 1000 the left button is
        // at x 170 and the right one at x 596.7, all on the button model's y.
        newSongButton.setPosition(playButton.x - newSongButton.width + 20, buttonTitleModel.y)

        restartButton.setPosition(playButton.x + playButton.width - 20, buttonTitleModel.y)

        titleLabel.setPosition((width - titleLabel.width) / 2f, pauseTitleModel.y)

        // The song title sits 30 units below the title's bottom edge and the author 10 below the
        // song title. Each label is centred using its own width, which setFontSize has already
        // set.
        songTitleLabel.setPosition((width - songTitleLabel.width) / 2f, titleLabel.y - songTitleLabel.height - 30)
        authorLabel.setPosition((width - authorLabel.width) / 2f, songTitleLabel.y - authorLabel.height - 10)
    }
}
