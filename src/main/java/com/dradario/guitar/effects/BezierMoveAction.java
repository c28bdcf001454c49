/*
 * A scene2d action that moves its target actor along a Bézier curve over the action's duration,
 * placing the chosen alignment point of the actor on the curve at each step.
 */
package com.dradario.guitar.effects;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public final class BezierMoveAction extends TemporalAction {
    private final Bezier<Vector2> path;
    private final Vector2 position;
    /**
     * Sets which point of the actor sits on the curve; reset restores the default, so a reused
     * action does not keep an old setting.
     */
    private int alignment;

    public BezierMoveAction(Bezier<Vector2> path) {
        super();
        this.path = path;
        this.position = new Vector2(0.0f, 0.0f);
        // 12 = Align.bottomLeft
        this.alignment = 12;
    }

    @Override
    public void reset() {
        super.reset();
        this.alignment = 12;
    }

    @Override
    protected void begin() {
    }

    public final void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    @Override
    protected void update(float percent) {
        // percent, already eased by the action's interpolation, picks the point on the curve,
        // which is written into the reused vector so no object is allocated on each frame.
        this.path.valueAt(this.position, percent);
        this.target.setPosition(this.position.x, this.position.y, this.alignment);
    }
}
