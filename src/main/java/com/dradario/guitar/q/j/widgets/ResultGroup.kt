/*
 * Builds an animated results panel as a scene2d Group with a background, a rope, score and song
 * labels, three ripple buttons, a share button, three star buttons and particle effects. Field
 * initializers create each actor from style and from models looked up in actorsDesigner by key.
 * init then wires clicks to listener, sets font sizes, and queues timed actions for the effects,
 * the star blinking and the score count-up. It adds the children in draw order last. sizeChanged
 * lays everything out from the group's width and height. Click handlers and queued actions read
 * listener and callback only when they run, so both can be set after construction.
 */
package com.dradario.guitar.q.j.widgets

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.utils.Drawable
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable
import com.dradario.guitar.effects.ParticleEffectResource
import com.dradario.guitar.game.hud.FinishActorsBuilder
import com.dradario.guitar.ui.helpers.ParticleExtensionsKt.setContinuous
import com.dradario.guitar.ui.helpers.ActorExtensionsKt.setFontSize
import com.dradario.guitar.ui.ripple.RippleButton
import app.assets.generated.FontAsset
import app.screen.model.LabelModel
import com.dradario.core.ui.designer.actor.ActorDesigner
import com.dradario.core.ui.viewport.CorrectedWidthViewport
import com.dradario.core.ui.utils.addActors
import com.dradario.core.ui.utils.onClick
import kotlin.math.max

class ResultGroup(private val style: ResultStyle, private val viewport: CorrectedWidthViewport, private val actorsDesigner: ActorDesigner) : Group() {
    
    /**
     * Inputs for one results panel. Every lateinit field except nextButtonType is read while
     * ResultGroup is constructed, so all must be set first or Kotlin throws
     * UninitializedPropertyAccessException. nextButtonType is read only when the next button is
     * clicked.
     */
    class ResultStyle {
        lateinit var newSongTitle: String
        lateinit var nextTitle: String
        lateinit var restartTitle: String
        lateinit var scoreTitle: String
        lateinit var bgTexture: Texture
        lateinit var ropeImage: Drawable
        lateinit var shareBtnBg: Drawable
        lateinit var starDimBg: Drawable
        lateinit var starLightBg: Drawable
        lateinit var scoreFont: FontAsset
        lateinit var songTitleFont: FontAsset
        lateinit var songAuthorFont: FontAsset
        lateinit var rippleTexture: TextureRegionDrawable
        lateinit var buttonBg: Drawable
        lateinit var sparks: ParticleEffectResource
        lateinit var smoke: ParticleEffectResource
        /**
         * Indexed 0 to 2 for the three firework actors, so it needs at least three entries.
         */
        lateinit var fireworks: List<ParticleEffectResource>
        lateinit var nextButtonType: FinishActorsBuilder.ContinueMode
        /**
         * The value the score label counts up to. A value of 0 makes the label show 0 at once.
         */
        var totalScore: Int = 0
        /**
         * How many stars light up, from left to right. A value of 0 or less lights none, and more
         * than 3 indexes past the three stars when that action runs.
         */
        var toggleCount: Int = 0
        lateinit var songTitle: String
        lateinit var songAuthor: String
    }

    private val btnTextColor = Color.valueOf("#1c252e")
    private val accentColor = Color.valueOf("#ffb200")
    private val nextBtnRippleColor = Color.valueOf("#ffcc00")
    private val rippleColor = Color.valueOf("#ECECEC")

    private val
            /**
             * Starts at 0 and is rewritten at each step of startScoreCounter.
             */
            scoreLabel = createLabel(
                    "${style.scoreTitle} 0",
                    style.scoreFont.font
            )
    private val
            songTitleLabel = createLabel(
                    style.songTitle,
                    style.songTitleFont.font
            )
    private val
            songAuthorLabel = createLabel(
                    style.songAuthor,
                    style.songAuthorFont.font
            )
    private val
            background = Image(style.bgTexture)
    private val
            rope = createRope()
    private val
            shareButton = createShareButton()
    private val
            /**
             * The side stars are rotated by 20 and -20 degrees and placed in sizeChanged. Only the
             * unrotated center star takes its y from the model.
             */
            starLeftButton = createStarButton(20f)
    private val
            starCenterButton = createStarButton()
    private val
            starRightButton = createStarButton(-20f)
    private val
            sparkles = createSparkles()
    private val
            /**
             * setContinuous is applied to the effect object held by style itself, because apply
             * returns that same object.
             */
            smoke = ParticleEffectActor(style.smoke.effect.apply { setContinuous(this) })
    private val
            fireworkEffect1 = ParticleEffectActor(
                    style.fireworks[0].effect)
    private val fireworkEffect2 = ParticleEffectActor(
            style.fireworks[1].effect)
    private val fireworkEffect3 = ParticleEffectActor(style.fireworks[2].effect)

    private var
            scoreTitleModel = actorsDesigner.findModel("score_title") as LabelModel
    private var
            songTitleModel = actorsDesigner.findModel("song_title") as LabelModel
    private var
            buttonTitleModel = actorsDesigner.findModel("button_title") as LabelModel

    /**
     * These initializers call createButton, which reads buttonTitleModel. Kotlin runs property
     * initializers in declaration order, so they must stay below that declaration.
     */
    private val
            newSongButton = createButton(style.newSongTitle, btnTextColor , null, rippleColor)
    private val
            nextButton = createButton(style.nextTitle, Color.WHITE, accentColor, nextBtnRippleColor)
    private val
            restartButton = createButton(style.restartTitle, btnTextColor, null, rippleColor)

    private val
            /**
             * This is the width of a throwaway label showing the final score text. The score label
             * is centered on that final width, so it does not shift while counting up.
             */
            scoreWidth = createLabel(
                    "${style.scoreTitle} ${style.totalScore}",
                    style.scoreFont.font
            ).width
    private val
            /**
             * Uses the same key as scoreTitleModel. Only its y is used, to place the score label.
             */
            scoreModel = actorsDesigner.findModel("score_title")

    /**
     * Both stay null until set from outside, and every call through them is skipped while they are
     * null.
     */
    var listener: ResultListener? = null
    var callback: PlaybackListener? = null


    init {
        // Sparkles and fireworks are added after the buttons and drawn over them, so they are made
        // untouchable to keep them from catching button clicks.
        sparkles.touchable = Touchable.disabled
        arrayOf(fireworkEffect1, fireworkEffect2, fireworkEffect3).forEach {
            it.touchable = Touchable.disabled
        }

        // These calls only queue listeners and actions. Nothing animates until the stage calls act
        // on this group.
        setupButtonListeners()
        applyLabelModels()
        startEffects()
        scheduleButtonToggles(style.toggleCount)
        startScoreCounter()

        // Children are drawn in the order they are added, so the stars and effects appear above
        // the buttons and labels.
        addActor(background)
        addActor(smoke)
        addActor(rope)
        addActor(scoreLabel)
        addActor(songTitleLabel)
        addActor(songAuthorLabel)
        addActors(restartButton, newSongButton, nextButton, shareButton)
        addActor(sparkles)
        addActors(fireworkEffect1, fireworkEffect2, fireworkEffect3)
        addActors(starLeftButton, starCenterButton, starRightButton)

    }

    /**
     * Positions all children from the current width and height. Until the group is first sized,
     * actors keep the positions set at creation.
     */
    override fun sizeChanged() {
        super.sizeChanged()
        val gap = 20f
        // The buttons split 70% of the width three ways, with height at 0.4 of their width. For
        // width 1000, each button is about 233 by 93.
        val buttonWidth = width * 0.7f / 3
        val buttonHeight = buttonWidth * 0.4f

        newSongButton.width = buttonWidth
        newSongButton.height = buttonHeight

        nextButton.width = buttonWidth
        nextButton.height = buttonHeight

        restartButton.width = buttonWidth
        restartButton.height = buttonHeight
        newSongButton.setPosition(
                (width - newSongButton.width) / 2,
                buttonTitleModel.y
        )
        // The side buttons overlap the center one by gap instead of leaving space. For width 1000,
        // new song sits at x 383, restart at 170 and next at 597.
        restartButton.setPosition(
                newSongButton.x - restartButton.width + gap,
                buttonTitleModel.y
        )
        nextButton.setPosition(
                newSongButton.x + newSongButton.width - gap,
                buttonTitleModel.y
        )
        background.width = width
        background.height = height

        // Pinned 27 units from the top-right corner and moved further left by
        // viewport.sideOffset().
        shareButton.setPosition(
                width - shareButton.width - 27f - viewport.sideOffset(),
                height - shareButton.height - 27f
        )

        scoreLabel.setPosition(
                (width - scoreWidth) / 2,
                scoreModel.y
        )

        songTitleLabel.setPosition(
                (width - songTitleLabel.width) / 2,
                height - songTitleLabel.height - 24f
        )

        songAuthorLabel.setPosition(
                (width - songAuthorLabel.width) / 2,
                songTitleLabel.y - songAuthorLabel.height - 6f
        )

        // Keeps the y set by createStarButton and only recenters x.
        starCenterButton.setPosition(
                (width - starCenterButton.width) / 2,
                starCenterButton.y
        )

        // A new star_space group is built on every resize just to read its width. That width is
        // how far each side star overlaps the center star.
        val starSpace = createStarSpace().width
        // The side stars also sit lower than the center star, by 17% of their own height.
        starLeftButton.setPosition(
                starCenterButton.x - starLeftButton.width + starSpace,
                starCenterButton.y - starLeftButton.height * 0.17f
        )
        starRightButton.setPosition(
                starCenterButton.x + starCenterButton.width - starSpace,
                starCenterButton.y - starRightButton.height * 0.17f
        )

        smoke.setPosition(-width * 0.75f, height / 2)
        fireworkEffect2.setPosition(width / 2, height * 0.75f)
        // The side fireworks read the side stars' new x values, so these lines must come after the
        // star layout.
        fireworkEffect1.setPosition(starLeftButton.x,
                height * 0.66f)
        fireworkEffect3.setPosition(starRightButton.x + starRightButton.width,
                height * 0.66f)
    }

    /**
     * Builds a ripple button with the shared background and one label in songTitleFont, sized by
     * the button_title model. A null backgroundColor leaves the button's color unchanged.
     */
    private fun createButton(text: String, textColor: Color,
                             backgroundColor: Color?,
                             rippleColor: Color): Button {
        val buttonStyle = RippleButton.RippleButtonStyle(style.rippleTexture).apply {
            up = style.buttonBg
        }
        val ripplePaddingModel = actorsDesigner.findModel("button_ripple_padding")
        val button = RippleButton(buttonStyle).apply {
            setBottomInset(ripplePaddingModel.paddingRight)
            setLeftInset(ripplePaddingModel.rotation)
            setRightInset(ripplePaddingModel.paddingLeft)
            setTopInset(ripplePaddingModel.paddingTop)
            setRippleColor(rippleColor)
            backgroundColor?.run { setColor(this) }
        }
        button.add(createLabel(text, style.songTitleFont.font, textColor).apply {
            // this@ResultGroup is needed because inside apply, a plain style would resolve to the
            // label's own style.
            setFontSize(this, buttonTitleModel.fontSize, this@ResultGroup.style.songTitleFont)
        })
        return button
    }

    /**
     * The rope keeps the model's size and y but starts at x 0.
     */
    private fun createRope(): Image {
        val ropeModel = actorsDesigner.findModel("rope")
        return Image(style.ropeImage).apply {
            setSize(ropeModel.width, ropeModel.height)
            setPosition(0f, ropeModel.y)
        }
    }

    private fun createShareButton(): Button {
        val buttonModel = actorsDesigner.findModel("share_btn")
        return Button(Button.ButtonStyle().apply { up = style.shareBtnBg })
            .apply { setSize(buttonModel.width, buttonModel.height) }
    }

    private fun createSparkles(): ParticleEffectActor {
        val sparklesModel = actorsDesigner.findModel("sparkles")
        return ParticleEffectActor(style.sparks.effect.apply { setContinuous(this) }).apply {
            setPosition(sparklesModel.x, sparklesModel.y)
        }
    }

    /**
     * The star buttons are decorative toggles. Checked shows the lit drawable, up shows the dim
     * one, and they take no touch input.
     */
    private fun createStarButton(rotation: Float = 0f): Button {
        val buttonModel = actorsDesigner.findModel("star_btn")
        return Button(Button.ButtonStyle().apply {
            checked = style.starLightBg
            up = style.starDimBg
        }).apply {
            setSize(buttonModel.width, buttonModel.height)
            // The side stars skip this because sizeChanged places them relative to the center
            // star.
            if (rotation == 0f) setPosition(0f, buttonModel.y)
            // Transform must be on for the rotation to be drawn. The centered origin makes each
            // star turn about its middle.
            isTransform = true
            setOrigin(width / 2, height / 2)
            rotateBy(rotation)
            touchable = Touchable.disabled
        }
    }

    private fun createLabel(text: String, font: BitmapFont, color: Color = Color.WHITE): Label {
        return Label(text, Label.LabelStyle(font, color))
    }

    /**
     * Only the width of this group is used, as the overlap between stars.
     */
    private fun createStarSpace(): Group {
        val spaceModel = actorsDesigner.findModel("star_space")
        return Group().apply { setSize(spaceModel.width, 0f) }
    }

    /**
     * Each handler reads listener at click time, so a click before a listener is set does nothing.
     */
    private fun setupButtonListeners() {
        newSongButton.onClick {
            listener?.onNewSongClick()
        }

        nextButton.onClick {
            // The mode stored in style decides whether a next-button click reports next or trial.
            when (style.nextButtonType) {
                FinishActorsBuilder.ContinueMode.NEXT -> listener?.onNextClick()
                FinishActorsBuilder.ContinueMode.TRIAL -> listener?.onTrialClick()
            }
        }

        restartButton.onClick {
            listener?.onRestartClick()
        }

        shareButton.onClick {
            listener?.onShareClick()
        }
    }

    private fun applyLabelModels() {
        setFontSize(scoreLabel, scoreTitleModel.fontSize, style.scoreFont)
        setFontSize(songTitleLabel, songTitleModel.fontSize, style.songTitleFont)
        // The author label reuses the song title model's font size but keeps its own font.
        setFontSize(songAuthorLabel, songTitleModel.fontSize, style.songAuthorFont)
    }

    // Counts the score label up to the total score, at most one step per 0.05 s.
    private fun startScoreCounter() {
        var counter = 0
        // delay is the length of one step. It is one second divided by totalScore, never below
        // 0.05 s, and a full second when the score is 0.
        val delay = max(0.05f,
                if (style.totalScore != 0) (1f / style.totalScore) else 1f)
        // This step count makes the count-up take about one second. A total of 4 gives 4 steps of
        // 0.25 s, and a total of 205 gives 20 steps of 0.05 s.
        val iterations = Math.ceil(1.0 / delay).toInt()
        var iterationCounter = 0
        // A single step runs with no delay, so a zero score shows its final text at once.
        addAction(Actions.repeat(iterations,
                Actions.delay((if (iterations == 1) 0f else delay),
                        Actions.run {
                            // Each step adds totalScore / iterations, and the last step adds
                            // whatever remains, so integer division loses no points. For example,
                            // 205 over 20 steps adds 10 nineteen times, then 15.
                            iterationCounter++
                            counter +=
                                    if (iterationCounter == iterations)
                                        style.totalScore - counter
                                    else
                                        style.totalScore / iterations
                            scoreLabel.setText("${style.scoreTitle} $counter")
                            // onReset fires once per count step.
                            callback?.onReset()
                        })))
    }

    private fun startEffects() {
        // Sparkles and smoke start on the first act. The middle firework starts after 0.75 s and
        // the two side fireworks after 1.5 s.
        addAction(Actions.parallel(
                Actions.run { sparkles.start() },
                Actions.run { smoke.start() },
                Actions.delay(1.5f,
                        Actions.run { fireworkEffect1.start() }),
                Actions.delay(0.75f,
                        Actions.run { fireworkEffect2.start() }),
                Actions.delay(1.5f,
                        Actions.run { fireworkEffect3.start() })
        ))
    }

    // Lights the first toggleCount stars one after another, blinks each three times,
    // then keeps flashing it periodically.
    private fun scheduleButtonToggles(toggleCount: Int) {
        // Index i in this list is the star that the i-th scheduled action lights.
        val buttons = arrayListOf(starLeftButton, starCenterButton, starRightButton)
        // Star i lights at i + 1 seconds and calls onStart. Starting 0.5 s later, it blinks three
        // times: onStop, dim, relight 0.1 s later, then a 0.1 s pause. It ends lit.
        repeat(toggleCount) { i ->
            addAction(Actions.delay((i + 1).toFloat(),
                    Actions.sequence(
                            Actions.run {
                                callback?.onStart()
                                // toggle flips the checked state, so a dim star becomes lit here.
                                buttons[i].toggle()
                            },
                            Actions.sequence(Actions.delay(0.5f,
                                    Actions.repeat(3,
                                            Actions.sequence(
                                                    Actions.run {
                                                        callback?.onStop()
                                                        buttons[i].toggle()
                                                    },
                                                    Actions.delay(0.1f,
                                                            Actions.run(ToggleButtonTaskA(
                                                                    buttons, i))),
                                                    Actions.delay(0.1f))
                                    ))),
                            Actions.forever(Actions.delay((i + 1) * 1.1f + 1,
                                    Actions.sequence(
                                            Actions.run {
                                                // After the blinks, this loop dims the star for 0.1
                                                // s and calls onStart after every gap of (i + 1) *
                                                // 1.1 + 1 s. That gap is 2.1 s for the first star
                                                // and 4.3 s for the third. These forever actions
                                                // stay on the group until its actions are cleared.
                                                callback?.onStart()
                                                buttons[i].toggle()
                                            },
                                            Actions.delay(0.1f,
                                                    Actions.run(ToggleButtonTaskB(
                                                            buttons, i)))))))
                    ))
        }
    }

    /**
     * Click targets for the four buttons. Each next-button click calls exactly one of onNextClick
     * and onTrialClick, chosen by nextButtonType.
     */
    interface ResultListener {
        fun onNewSongClick()

        fun onTrialClick()

        fun onRestartClick()

        fun onShareClick()

        fun onNextClick()
    }

}
