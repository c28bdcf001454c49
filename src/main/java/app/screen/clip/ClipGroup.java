package app.screen.clip;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

/**
 * An invisible group that clips its children.
 */
public class ClipGroup extends Group {

    /**
     * The scissor bounds used to draw this actor.
     */
    private final Rectangle scissorBounds = new Rectangle();

    /**
     * This group's bounds, used to compute the scissor bounds
     */
    private final Rectangle area = new Rectangle();

    @Override
    public void draw(Batch batch, float parentAlpha) {
        area.set(getX(), getY(), getWidth(), getHeight());
        // The clip area is the group's own x, y, width and height. A stage must be attached.
        getStage().calculateScissors(area, scissorBounds);

        // Flushing before the push keeps earlier batched draws unclipped. Flushing before the pop
        // makes the children's draws clipped.
        if (batch != null)
            batch.flush();

        // pushScissors returns false for an empty area, and then no child is drawn.
        if (ScissorStack.pushScissors(scissorBounds)) {
            super.draw(batch, parentAlpha);

            if (batch != null)
                batch.flush();

            ScissorStack.popScissors();
        }
    }
}
