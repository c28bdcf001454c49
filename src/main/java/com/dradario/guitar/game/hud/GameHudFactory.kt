/*
 * Builds the game screen's HUD actors: sizes and offsets come from designer models looked up by
 * string key, images from the game atlas, and placement from the viewport's world size and side
 * offset. Most elements sit inside a centred band whose right edge is worldWidth minus sideOffset
 * and whose width is worldWidth minus twice sideOffset. For example, with worldWidth 1000 and
 * sideOffset 100, the band runs from x 100 to 900. createTopBar gets its score style from
 * createScoreBar. createTouchOverlay needs a tap zone image and a top bar that already exist.
 */
package com.dradario.guitar.game.hud

import app.assets.generated.FontAsset
import app.assets.managed.AtlasAsset
import app.assets.managed.TextureAsset
import app.localization.Localizer
import com.dradario.core.ui.designer.actor.ActorDesigner
import app.screen.model.ButtonModel
import app.screen.model.GroupModel
import app.screen.model.ImageModel
import app.screen.model.LabelModel
import com.dradario.core.ui.utils.Drawables
import com.dradario.core.ui.utils.onClick
import com.dradario.core.ui.viewport.CorrectedWidthViewport
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.TextureAtlas
import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar
import com.badlogic.gdx.utils.Align
import com.dradario.guitar.q.j.widgets.AnimatedFeedback
import com.dradario.guitar.q.j.widgets.FadingButton
import com.dradario.guitar.q.j.widgets.HiddenKnobProgressBar
import com.dradario.guitar.q.j.widgets.HitZoneBar
import com.dradario.guitar.q.j.widgets.MessageBanner
import com.dradario.guitar.q.j.widgets.ScoreBar
import com.dradario.guitar.q.j.widgets.ScoreDisplay
import com.dradario.guitar.ui.helpers.DrawableFactory

class GameHudFactory(
        private val actorDesigner: ActorDesigner,
        private val gameAtlas: AtlasAsset,
        private val viewport: CorrectedWidthViewport,
        private val translator: Localizer
) {

    /**
     * Builds the score display style from four designer models. The multiplier list is indexed so
     * that entry k is the image for multiplier k+1: atlas region "x" with index 2 lands at
     * position 1, and index 4 at position 3.
     */
    private fun createScoreBar(scoreFont: FontAsset): ScoreDisplay.ScoreDisplayStyle {
        val scoreBarModel = actorDesigner.findModel("score_bar") as GroupModel
        val scoreDividerModel = actorDesigner.findModel("score_divider")
        val scoreBarBgModel = actorDesigner.findModel("score_bar_bg") as ImageModel
        val scoreLabelModel = actorDesigner.findModel("score_label") as LabelModel

        // Only the left ninepatch inset comes from the model. The other three are zero, so only
        // the left edge keeps its size when the background stretches.
        val background = Drawables.ninepatch(gameAtlas.findRegion(scoreBarBgModel.source), scoreBarBgModel.ninepatchLeft, 0, 0, 0)
        val list = (2..4).map { multiplier ->
            Drawables.texture(gameAtlas.findRegion("x", multiplier))
        }
        // First slot is empty: no multiplier image for x1
        val multipliers = listOf(DrawableFactory.createBlankDrawable()) + list

        return ScoreDisplay.ScoreDisplayStyle().apply {
            this.background = background
            scoreColor = Color.WHITE
            setWidth(scoreBarModel.width)
            setHeight(scoreBarModel.height)
            this.scoreFont = scoreFont
            // The segment count and bar x reuse the label model's font size and the divider
            // model's x, so editing those designer entries changes these values.
            barSegments = scoreLabelModel.fontSize
            barX = scoreDividerModel.x
            this.multipliers = multipliers
            // The title is the localized string for this key, not literal text.
            scoreTitle = translator.getString("game_screen_score")
        }
    }

    /**
     * The image covers the whole world size, with its bottom-right corner at worldWidth minus
     * sideOffset. With worldWidth 1000 and sideOffset 100 it spans x from -100 to 900.
     */
    fun createBackground(bg: TextureAsset): Image {
        val texture = bg.asset
        return Image(texture).apply {
            setSize(viewport.worldWidth, viewport.worldHeight)
            setPosition(viewport.worldWidth - viewport.sideOffset(), 0f, Align.bottomRight)
        }
    }

    /**
     * In scene2d an actor needs Touchable.enabled to receive touch events, so without this the
     * bar's click listener would never fire.
     */
    fun createTouchOverlay(tapZone: Image, topBar: ScoreBar): HitZoneBar {
        val hitZoneBar = HitZoneBar(tapZone)
        topBar.touchable = Touchable.enabled
        // Tapping the top bar toggles the hit zone overlay
        topBar.onClick { hitZoneBar.isVisible = !hitZoneBar.isVisible }

        // The overlay starts hidden, so the first tap on the bar shows it and the next one hides
        // it.
        hitZoneBar.isVisible = false
        return hitZoneBar
    }

    fun createPauseButton(onClick: () -> Unit): FadingButton {
        val buttonModel = actorDesigner.findModel("pause_btn") as ButtonModel
        val drawable = Drawables.texture(gameAtlas.findRegion(buttonModel.up))
        return FadingButton(drawable, onClick).apply {
            // The model's x is measured from the band's left edge and its y from the top of the
            // world, because the top-left corner is the anchor.
            setPosition(viewport.sideOffset() + buttonModel.x, viewport.worldHeight - buttonModel.y, Align.topLeft)
        }
    }

    /**
     * The track is a colour drawable whose minimum height comes from the model. The knob is a
     * ninepatch from the atlas. The bar spans the band width with its top-right corner at the top
     * of the world.
     */
    fun createProgressBar(): HiddenKnobProgressBar {
        val bgModel = actorDesigner.findModel("progress_bg")
        val progressKnockModel = actorDesigner.findModel("progress_knock") as ImageModel
        val background = DrawableFactory.createColorDrawableFromName(bgModel.color).apply {
            minHeight = bgModel.height
        }

        val knob = Drawables.ninepatch(progressKnockModel, gameAtlas.asset)
        val style = ProgressBar.ProgressBarStyle(background, knob)
        return HiddenKnobProgressBar(style).apply {
            width = viewport.worldWidth - 2 * viewport.sideOffset()
            setPosition(viewport.worldWidth - viewport.sideOffset(), viewport.worldHeight, Align.topRight)
        }
    }

    fun createTapZone(): Image {
        val tapZoneModel = actorDesigner.findModel("tap_zone") as ImageModel
        val drawable = Drawables.ninepatch(tapZoneModel, gameAtlas.asset)
        return Image(drawable).apply {
            width = tapZoneModel.width
            height = tapZoneModel.height
            // Width, height and the bottom y come straight from the model. Only the horizontal
            // anchor depends on the viewport: the right edge sits on the band.
            setPosition(viewport.worldWidth - viewport.sideOffset(), tapZoneModel.y, Align.bottomRight)
        }
    }

    fun createTopBar(scoreFont: FontAsset): ScoreBar {
        val topBarModel = actorDesigner.findModel("top_bar") as GroupModel

        val style = ScoreBar.ScoreBarStyle()
        style.scoreStyle = createScoreBar(scoreFont)
        return ScoreBar(style).apply {
            // Height comes from the model and width from the band. The top-right anchor puts the
            // bar flush with the top of the world.
            setSize(viewport.worldWidth - 2 * viewport.sideOffset(), topBarModel.height)
            setPosition(viewport.worldWidth - viewport.sideOffset(), viewport.worldHeight, Align.topRight)
        }
    }

    fun createTutorialHint(bg: Texture, font: BitmapFont): MessageBanner {
        val bgModel = actorDesigner.findModel("tutorial_hint_bg")
        val style = MessageBanner.MessageBannerStyle().apply {
            this.font = font
            background = Drawables.texture(bg)
        }
        // Unlike the other elements, the banner spans the full world width from x 0. After
        // setSize, height is the model height, so its top touches the world top.
        return MessageBanner(style).apply {
            val width = viewport.worldWidth
            setSize(width, bgModel.height)
            setPosition(0f, viewport.worldHeight - height)
        }
    }

    fun createHand(atlas: TextureAtlas): AnimatedFeedback {
        val style = AnimatedFeedback.AnimatedFeedbackStyle().apply {
            // The frames follow the order of the atlas regions named "hand".
            frames = atlas.findRegions("hand").map { Drawables.texture(it) }
        }
        return AnimatedFeedback(style).apply {
            // Centres the actor vertically using its current height. With worldHeight 600 and
            // height 100, y is 250. x is worldWidth, so its left edge starts at the world's right
            // edge, and startPosition stores that point.
            val y = (viewport.worldHeight - height) * 0.5f
            setPosition(viewport.worldWidth, y)
            startPosition.set(x, y)
        }
    }
}
