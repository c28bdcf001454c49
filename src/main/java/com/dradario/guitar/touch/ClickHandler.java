/*
 * Handles presses and releases on HoldNote views, reporting START and END phases to the listener
 * through one reused EmptySegment. The screen coordinates go into the segment's start and end
 * ticks. Moves are not handled and return false.
 */
package com.dradario.guitar.touch;

import com.dradario.guitar.feedback.FeedbackView;
import com.dradario.guitar.feedback.HoldNote;
import com.dradario.guitar.playback.segment.EmptySegment;
import com.dradario.guitar.playback.segment.TimedSegment;

public final class ClickHandler implements TouchHandler {
    /**
     * One instance is shared across gestures and reset after each release, so listeners must copy
     * any values they keep.
     */
    private EmptySegment gestureState = new EmptySegment();
    private final TouchRouter.TouchListener listener;

    public ClickHandler(TouchRouter.TouchListener listener) {
        this.listener = listener;
    }

    private final void fireEvent(FeedbackView view, int screenX, int screenY) {
        if (view instanceof HoldNote) {
            // The ticks carry screen coordinates here, e.g. a touch at (120, 640) sets start 120
            // and end 640.
            this.gestureState.setStartTick(screenX);
            this.gestureState.setEndTick(screenY);
            TouchRouter.TouchListener touchListener = this.listener;
            if (touchListener != null) {
                touchListener.onTouch(view, this.gestureState);
            }
        }
    }

    @Override // com.dradario.guitar.touch.TouchHandler
    public boolean onRelease(FeedbackView event, int screenX, int screenY) {
        // Only a release that follows a press sends END; a stray release with no START is dropped
        // but still returns true.
        if (this.gestureState.getPhase() == TimedSegment.Phase.START) {
            this.gestureState.setPhase(TimedSegment.Phase.END);
            fireEvent(event, screenX, screenY);
            this.gestureState.reset();
        }
        return true;
    }

    @Override // com.dradario.guitar.touch.TouchHandler
    public boolean onPress(FeedbackView event, int screenX, int screenY) {
        this.gestureState.setPhase(TimedSegment.Phase.START);
        fireEvent(event, screenX, screenY);
        return true;
    }

    @Override // com.dradario.guitar.touch.TouchHandler
    public boolean onMove(FeedbackView event, int screenX, int screenY) {
        return false;
    }
}
