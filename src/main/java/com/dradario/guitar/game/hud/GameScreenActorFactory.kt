/*
 * Builds the note feedback styles for the game screen from a designer layout, a texture atlas and
 * two particle effects. At construction it finds the "events" group in the designer and wraps each
 * note kind's subgroup in an ActorModelGroup subclass. Each subclass finds its image models by
 * name suffix, and any missing name makes construction throw. Later, createGameActors reads the
 * atlas and effects and hands them to one builder per note kind. Each builder turns the image
 * models into atlas regions or nine-patches on a fresh style, and the five styles are gathered
 * into one FeedbackStyles.
 */
package com.dradario.guitar.game.hud

import com.badlogic.gdx.graphics.g2d.ParticleEffect
import com.badlogic.gdx.graphics.g2d.TextureAtlas
import app.assets.managed.AtlasAsset
import com.dradario.core.ui.designer.actor.ActorDesigner
import app.screen.model.GroupModel
import app.screen.model.ImageModel
import com.dradario.core.ui.utils.Drawables
import com.dradario.guitar.effects.ParticleEffectResource
import com.dradario.guitar.ui.helpers.DrawableFactory
import com.dradario.guitar.feedback.FeedbackView.FeedbackStyles
import com.dradario.guitar.feedback.FlareTailNote.FlareTailStyle
import com.dradario.guitar.feedback.HoldNote.HoldNoteStyle
import com.dradario.guitar.feedback.MissFeedback.MissStyle
import com.dradario.guitar.feedback.PlainHoldNote.PlainHoldStyle
import com.dradario.guitar.feedback.SpinningNote.SpinningNoteStyle

class GameScreenActorFactory(
    private val gameAtlas: AtlasAsset,
    private val particles: ParticleEffectResource,
    private val holdAnimationParticles: ParticleEffectResource,
    actorDesigner: ActorDesigner
) {

    // Looks up the group named after the model among the parent's children, then its event and highlight images.
    abstract class ActorModelGroup private constructor(parent: GroupModel, val modelName: String) : GroupModel() {

        /**
         * This runs in the superclass constructor, so subclass fields such as tail, success, knob
         * and flare can already read group. If no child carries modelName, find returns null, the
         * cast fails and construction throws.
         */
        val group: GroupModel = parent.children
            .find { it.name == modelName } as GroupModel

        val event = group.children
            .find { it.name == "${modelName}_event" } as ImageModel

        val highlight = group.children
            .find { it.name == "${modelName}_hl" } as ImageModel

        /**
         * Adds the "<name>_tail" image, so TapActorModel looks for "tap_tail".
         */
        abstract class TailedActorModel(parentGroup: GroupModel, modelName: String) : ActorModelGroup(parentGroup, modelName) {
            val tail = group.children
                .find { it.name == "${modelName}_tail" } as ImageModel
        }

        /**
         * Adds "<name>_success" to event, highlight and tail. Tap, chug and mute all share this
         * shape.
         */
        abstract class SuccessActorModel(parentGroup: GroupModel, modelName: String) : TailedActorModel(parentGroup, modelName) {
            val success = group.children
                .find { it.name == "${modelName}_success" } as ImageModel
        }

        class TapActorModel(parent: GroupModel) : SuccessActorModel(parent, "tap")

        class ChugActorModel(parent: GroupModel) : SuccessActorModel(parent, "chug")

        class MuteActorModel(parent: GroupModel) : SuccessActorModel(parent, "mute")

        /**
         * Swipe has a tail and a flare but no success image.
         */
        class SwipeActorModel(parent: GroupModel) : TailedActorModel(parent, "swipe") {
            val flare = group.children
                .find { it.name == "${modelName}_flare" } as ImageModel
        }

        /**
         * Hold extends the base directly, so it has no tail image model. Its tail drawable is made
         * in buildHoldActor instead.
         */
        class HoldActorModel(parent: GroupModel) : ActorModelGroup(parent, "hold") {
            val knob = group.children
                .find { it.name == "${modelName}_knob" } as ImageModel
            val flare = group.children
                .find { it.name == "${modelName}_flare" } as ImageModel
        }
    }


    /**
     * This must be declared before the five models, because Kotlin runs property initializers in
     * declaration order and each model searches this group's children.
     */
    private val eventsGroup: GroupModel = actorDesigner.findModel("events") as GroupModel
    private val tapModel: ActorModelGroup.TapActorModel = ActorModelGroup.TapActorModel(eventsGroup)
    private val chugModel: ActorModelGroup.ChugActorModel = ActorModelGroup.ChugActorModel(eventsGroup)
    private val muteModel: ActorModelGroup.MuteActorModel = ActorModelGroup.MuteActorModel(eventsGroup)
    private val swipeModel: ActorModelGroup.SwipeActorModel = ActorModelGroup.SwipeActorModel(eventsGroup)
    private val holdModel: ActorModelGroup.HoldActorModel = ActorModelGroup.HoldActorModel(eventsGroup)

    /**
     * Inside apply, this.particles is the style's field and the bare particles is the parameter.
     * The same effect instance goes into every style that createGameActors builds.
     */
    private fun buildTapActor(atlas: TextureAtlas, particles: ParticleEffect): SpinningNoteStyle =
        SpinningNoteStyle().apply {
            bg = Drawables.region(tapModel.event, atlas)
            tail = Drawables.region(tapModel.tail, atlas)
            highlight = Drawables.region(tapModel.highlight, atlas)
            success = Drawables.region(tapModel.success, atlas)
            this.particles = particles
        }

    /**
     * Chug fills a MissStyle from the same four images that tap uses.
     */
    private fun buildChugActor(atlas: TextureAtlas, particles: ParticleEffect): MissStyle =
        MissStyle().apply {
            bg = Drawables.region(chugModel.event, atlas)
            tail = Drawables.region(chugModel.tail, atlas)
            highlight = Drawables.region(chugModel.highlight, atlas)
            success = Drawables.region(chugModel.success, atlas)
            this.particles = particles
        }

    private fun buildMuteActor(atlas: TextureAtlas, particles: ParticleEffect): PlainHoldStyle =
        PlainHoldStyle().apply {
            bg = Drawables.region(muteModel.event, atlas)
            tail = Drawables.region(muteModel.tail, atlas)
            highlight = Drawables.region(muteModel.highlight, atlas)
            success = Drawables.region(muteModel.success, atlas)
            this.particles = particles
        }

    private fun buildSwipeActor(atlas: TextureAtlas, particles: ParticleEffect): FlareTailStyle {
        return FlareTailStyle().apply {
            // Event and tail are nine-patches here, unlike the plain regions used for tap, chug
            // and mute.
            bg = Drawables.ninepatch(swipeModel.event, atlas)
            tail = Drawables.ninepatch(swipeModel.tail, atlas)
            highlight = Drawables.region(swipeModel.highlight, atlas)
            this.particles = particles
            // FlareParams receives both the resolved atlas region and the flare image model
            // itself.
            flareParams = FlareTailStyle.FlareParams(
                Drawables.region(swipeModel.flare, atlas),
                swipeModel.flare
            )
        }
    }

    private fun buildHoldActor(
        atlas: TextureAtlas,
        particles: ParticleEffect,
        holdParticles: ParticleEffect
    ): HoldNoteStyle {
        return HoldNoteStyle().apply {
            // The hold background is a nine-patch, while knob, flare and highlight are plain
            // regions.
            bg = Drawables.ninepatch(holdModel.event, atlas)
            knob = Drawables.region(holdModel.knob, atlas)
            flare = Drawables.region(holdModel.flare, atlas)
            highlight = Drawables.region(holdModel.highlight, atlas)
            // The tail comes from DrawableFactory rather than the atlas, since HoldActorModel has
            // no tail image.
            tail = DrawableFactory.createRopeDrawable()
            this.particles = particles
            // Hold is the only style that also receives the second effect.
            eventParticles = holdParticles
        }
    }

    fun createGameActors(): FeedbackStyles {
        // The atlas and both effects are read on each call rather than in the constructor.
        val atlasAsset = gameAtlas.asset
        // The local particles initializer still refers to the constructor property, because a
        // local is not in scope in its own initializer. After this line the name means the effect.
        val particles = particles.effect
        val holdParticles = holdAnimationParticles.effect
        return FeedbackStyles().apply {
            tap = buildTapActor(atlasAsset, particles)
            chug = buildChugActor(atlasAsset, particles)
            mute = buildMuteActor(atlasAsset, particles)
            hold = buildHoldActor(atlasAsset, particles, holdParticles)
            swipe = buildSwipeActor(atlasAsset, particles)
        }
    }
}
