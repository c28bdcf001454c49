/*
 * Provides a size tween that also repositions the actor inside its parent on every step, keeping a
 * fixed anchor while the size changes.
 */
package com.dradario.guitar.effects2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.SizeToAction;

import kotlin.jvm.internal.Intrinsics;

public final class OffsetSizeToAction extends SizeToAction {
    /**
     * Horizontal distance from the parent's origin to the actor's anchor point.
     */
    private final float offsetX;

    public OffsetSizeToAction(float offsetX) {
        this.offsetX = offsetX;
    }

    // Keeps the actor anchored to the parent's origin, vertically centred, while resizing.
    @Override
    protected void update(float percent) {
        // The size is applied first because the aligned setPosition below uses the actor's new
        // width and height.
        super.update(percent);
        Actor actor = this.actor;
        Intrinsics.checkNotNullExpressionValue(actor, "actor");
        Actor parent = actor.getParent();
        Intrinsics.checkNotNullExpressionValue(parent, "actor.parent");
        float x = parent.getOriginX() + this.offsetX;
        Actor actor2 = this.actor;
        Intrinsics.checkNotNullExpressionValue(actor2, "actor");
        Actor parent2 = actor2.getParent();
        Intrinsics.checkNotNullExpressionValue(parent2, "actor.parent");
        float originY = parent2.getOriginY();
        Actor actor3 = this.actor;
        Intrinsics.checkNotNullExpressionValue(actor3, "actor");
        Actor parent3 = actor3.getParent();
        Intrinsics.checkNotNullExpressionValue(parent3, "actor.parent");
        // Alignment 16 is the library's right alignment with no vertical flag, so the right edge
        // is placed at x and the vertical centre at y. For example, a parent with originX 50,
        // originY 20 and height 100, and offsetX 10, puts the right edge at 60 and the centre at
        // 70.
        actor.setPosition(x, originY + (parent3.getHeight() / 2.0f), 16);
    }
}
