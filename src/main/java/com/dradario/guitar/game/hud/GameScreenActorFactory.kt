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
import com.dradario.guitar.game.screen.actors.notes.chug.ChugNoteStyle
import com.dradario.guitar.feedback.HoldNoteStyle
import com.dradario.guitar.game.screen.actors.notes.mute.MuteNoteStyle
import com.dradario.guitar.game.screen.actors.notes.styles.NoteStyles
import com.dradario.guitar.game.screen.actors.notes.swipe.SwipeNoteStyle
import com.dradario.guitar.game.screen.actors.notes.tap.TapNoteStyle

class GameScreenActorFactory(
    private val gameAtlas: AtlasAsset,
    private val particles: ParticleEffectResource,
    private val holdAnimationParticles: ParticleEffectResource,
    actorDesigner: ActorDesigner
) {

    // Looks up the group named after the model among the parent's children, then its event and highlight images.
    abstract class ActorModelGroup private constructor(parent: GroupModel, val modelName: String) : GroupModel() {

        /**
         * Runs when the model is built, so a missing group fails the constructor. The cast throws
         * if find returns null, and when names repeat the first match wins.
         */
        val group: GroupModel = parent.children
            .find { it.name == modelName } as GroupModel

        /**
         * Reads group, so group must stay declared above this line. Image names are the model name
         * plus a suffix, e.g. "tap" gives "tap_event".
         */
        val event = group.children
            .find { it.name == "${modelName}_event" } as ImageModel

        val highlight = group.children
            .find { it.name == "${modelName}_hl" } as ImageModel

        /**
         * Subclass properties run after the parent constructor, so group and modelName are already
         * set when tail is looked up.
         */
        abstract class TailedActorModel(parentGroup: GroupModel, modelName: String) : ActorModelGroup(parentGroup, modelName) {
            val tail = group.children
                .find { it.name == "${modelName}_tail" } as ImageModel
        }

        abstract class SuccessActorModel(parentGroup: GroupModel, modelName: String) : TailedActorModel(parentGroup, modelName) {
            val success = group.children
                .find { it.name == "${modelName}_success" } as ImageModel
        }

        class TapActorModel(parent: GroupModel) : SuccessActorModel(parent, "tap")

        class ChugActorModel(parent: GroupModel) : SuccessActorModel(parent, "chug")

        class MuteActorModel(parent: GroupModel) : SuccessActorModel(parent, "mute")

        /**
         * Has a tail and a flare but no success image, so it does not extend SuccessActorModel.
         */
        class SwipeActorModel(parent: GroupModel) : TailedActorModel(parent, "swipe") {
            val flare = group.children
                .find { it.name == "${modelName}_flare" } as ImageModel
        }

        /**
         * No tail image is looked up here; the hold tail is built separately in buildHoldActor.
         */
        class HoldActorModel(parent: GroupModel) : ActorModelGroup(parent, "hold") {
            val knob = group.children
                .find { it.name == "${modelName}_knob" } as ImageModel
            val flare = group.children
                .find { it.name == "${modelName}_flare" } as ImageModel
        }
    }


    /**
     * Must stay above the model properties, because their initializers read it. Every lookup runs
     * when the factory is constructed.
     */
    private val eventsGroup: GroupModel = actorDesigner.findModel("events") as GroupModel
    private val tapModel: ActorModelGroup.TapActorModel = ActorModelGroup.TapActorModel(eventsGroup)
    private val chugModel: ActorModelGroup.ChugActorModel = ActorModelGroup.ChugActorModel(eventsGroup)
    private val muteModel: ActorModelGroup.MuteActorModel = ActorModelGroup.MuteActorModel(eventsGroup)
    private val swipeModel: ActorModelGroup.SwipeActorModel = ActorModelGroup.SwipeActorModel(eventsGroup)
    private val holdModel: ActorModelGroup.HoldActorModel = ActorModelGroup.HoldActorModel(eventsGroup)

    private fun buildTapActor(atlas: TextureAtlas, particles: ParticleEffect): TapNoteStyle =
        TapNoteStyle().apply {
            event = Drawables.region(tapModel.event, atlas)
            tail = Drawables.region(tapModel.tail, atlas)
            highlight = Drawables.region(tapModel.highlight, atlas)
            success = Drawables.region(tapModel.success, atlas)
            effect = particles
        }

    private fun buildChugActor(atlas: TextureAtlas, particles: ParticleEffect): ChugNoteStyle =
        ChugNoteStyle().apply {
            event = Drawables.region(chugModel.event, atlas)
            tail = Drawables.region(chugModel.tail, atlas)
            highlight = Drawables.region(chugModel.highlight, atlas)
            success = Drawables.region(chugModel.success, atlas)
            effect = particles
        }

    private fun buildMuteActor(atlas: TextureAtlas, particles: ParticleEffect): MuteNoteStyle =
        MuteNoteStyle().apply {
            event = Drawables.region(muteModel.event, atlas)
            tail = Drawables.region(muteModel.tail, atlas)
            highlight = Drawables.region(muteModel.highlight, atlas)
            success = Drawables.region(muteModel.success, atlas)
            effect = particles
        }

    private fun buildSwipeActor(atlas: TextureAtlas, particles: ParticleEffect): SwipeNoteStyle {
        return SwipeNoteStyle().apply {
            // Event and tail are nine-patches here, while tap, chug and mute use plain regions.
            event = Drawables.ninepatch(swipeModel.event, atlas)
            tail = Drawables.ninepatch(swipeModel.tail, atlas)
            highlight = Drawables.region(swipeModel.highlight, atlas)
            effect = particles
            // FlareParams gets the image model itself as well as the drawable made from it.
            flareParams = SwipeNoteStyle.FlareParams(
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
            event = Drawables.ninepatch(holdModel.event, atlas)
            knob = Drawables.region(holdModel.knob, atlas)
            flare = Drawables.region(holdModel.flare, atlas)
            highlight = Drawables.region(holdModel.highlight, atlas)
            // Not taken from the atlas, since holdModel has no tail entry.
            tail = DrawableFactory.createRopeDrawable()
            effect = particles
            holdEffect = holdParticles
        }
    }

    /**
     * Each call builds new styles, but all five share the same particles object.
     */
    fun createGameActors(): NoteStyles {
        val atlasAsset = gameAtlas.asset
        // This local shadows the particles property. The right side still reads the property,
        // because the local is not in scope until this line ends.
        val particles = particles.effect
        val holdParticles = holdAnimationParticles.effect
        return NoteStyles().apply {
            tap = buildTapActor(atlasAsset, particles)
            chug = buildChugActor(atlasAsset, particles)
            mute = buildMuteActor(atlasAsset, particles)
            hold = buildHoldActor(atlasAsset, particles, holdParticles)
            swipe = buildSwipeActor(atlasAsset, particles)
        }
    }
}
