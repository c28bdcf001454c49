/*
 * Tracks a drag on FlareTailNote views, reporting START on press, CONTINUE on each move while
 * dragging and END on release, all through one reused RangeSegment. The dragging flag links the
 * calls: press sets it, release clears it, and a move reports only while it is set and the view is
 * a FlareTailNote. Each move also feeds the stage-space y into the segment, while the ticks get
 * raw screen coordinates.
 */
package com.dradario.guitar.touch;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.dradario.guitar.feedback.FeedbackView;
import com.dradario.guitar.feedback.FlareTailNote;
import com.dradario.guitar.playback.segment.RangeSegment;
import com.dradario.guitar.playback.segment.TimedSegment;

public final class DragHandler implements TouchHandler {
    private boolean dragging;
    private final RangeSegment dragState;
    private final TouchRouter.TouchListener listener;
    private final Stage stage;

    public DragHandler(Stage stage, TouchRouter.TouchListener listener) {
        this.stage = stage;
        this.listener = listener;
        this.dragState = new RangeSegment();
    }

    private final void fireDrag(FeedbackView view, int screenX, int screenY) {
        // x starts at 0 because only the converted y is used below.
        Vector2 stageCoord = new Vector2(0.0f, screenY);
        Stage stage = this.stage;
        // Without a stage the raw screen y is passed on unconverted.
        if (stage != null) {
            stage.screenToStageCoordinates(stageCoord);
        }
        this.dragState.setPhase(TimedSegment.Phase.CONTINUE);
        // update gets the stage y, while the ticks below still get the raw screen coordinates.
        this.dragState.update(stageCoord.y);
        this.dragState.setStartTick(screenX);
        this.dragState.setEndTick(screenY);
        TouchRouter.TouchListener touchListener = this.listener;
        if (touchListener != null) {
            touchListener.onTouch(view, this.dragState);
        }
    }

    @Override // com.dradario.guitar.touch.TouchHandler
    public boolean onMove(FeedbackView event, int screenX, int screenY) {
        if (this.dragging && (event instanceof FlareTailNote)) {
            fireDrag(event, screenX, screenY);
        } else {
            // A move outside a drag or off a FlareTailNote clears the segment, but dragging stays
            // set, so a later move back onto a FlareTailNote reports again.
            this.dragState.reset();
        }
        return true;
    }

    @Override // com.dradario.guitar.touch.TouchHandler
    public boolean onRelease(FeedbackView event, int screenX, int screenY) {
        // END is sent on every release, even one with no press before it.
        this.dragState.setPhase(TimedSegment.Phase.END);
        TouchRouter.TouchListener touchListener = this.listener;
        if (touchListener != null) {
            touchListener.onTouch(event, this.dragState);
        }
        this.dragging = false;
        this.dragState.reset();
        return true;
    }

    @Override // com.dradario.guitar.touch.TouchHandler
    public boolean onPress(FeedbackView event, int screenX, int screenY) {
        // Resetting first discards anything left by a move that never reached a release.
        this.dragState.reset();
        this.dragState.setPhase(TimedSegment.Phase.START);
        this.dragging = true;
        TouchRouter.TouchListener touchListener = this.listener;
        if (touchListener != null) {
            touchListener.onTouch(event, this.dragState);
        }
        return true;
    }
}
