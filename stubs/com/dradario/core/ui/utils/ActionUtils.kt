// Stand-in: the maker's UI kit scene2d helpers (ActionUtils, onClick, addActors), which can't be had: click handlers, adding actors, and an actor's bounds from a designer model.
package com.dradario.core.ui.utils

import app.screen.model.ActorModel
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener

object ActionUtils {

    /** Runs the action on each click (a touch down and up on the actor). */
    @JvmStatic
    fun onClick(actor: Actor, action: () -> Unit) {
        actor.addListener(object : ClickListener() {
            override fun clicked(event: InputEvent?, x: Float, y: Float) {
                action()
            }
        })
    }

    /** Adds the actors to the group in order (later ones draw on top). */
    @JvmStatic
    fun addAll(group: Group, vararg actors: Actor) {
        for (actor in actors) {
            group.addActor(actor)
        }
    }

    /** Gives the actor the model's name and bounds. */
    @JvmStatic
    fun applyModel(model: ActorModel, actor: Actor) {
        actor.name = model.name
        actor.setBounds(model.x, model.y, model.width, model.height)
    }
}

fun Actor.onClick(action: () -> Unit) = ActionUtils.onClick(this, action)

fun Group.addActors(vararg actors: Actor) = ActionUtils.addAll(this, *actors)
