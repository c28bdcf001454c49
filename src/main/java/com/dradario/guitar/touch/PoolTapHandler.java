/*
 * Reports a single press as a START followed at once by an END, both on one SilentSegment taken
 * from a small pool, with the screen coordinates in its ticks. Moves return false, and releases
 * are consumed without sending anything. TouchRouter uses separate instances for SpinningNote,
 * PlainHoldNote and MissFeedback views.
 */
package com.dradario.guitar.touch;

import com.dradario.guitar.feedback.FeedbackView;
import com.dradario.guitar.effects2.ObjectPool;
import com.dradario.guitar.playback.segment.SilentSegment;
import com.dradario.guitar.playback.segment.TimedSegment;

public final class PoolTapHandler implements TouchHandler {
    private final EventPool eventPool;
    private final TouchRouter.TouchListener listener;

    public PoolTapHandler(TouchRouter.TouchListener listener) {
        this.listener = listener;
        this.eventPool = new EventPool();
    }

    private final void dispatch(FeedbackView view, SilentSegment segment, int screenX, int screenY) {
        segment.setStartTick(screenX);
        segment.setEndTick(screenY);
        TouchRouter.TouchListener touchListener = this.listener;
        if (touchListener != null) {
            touchListener.onTouch(view, segment);
        }
    }

    // A press is reported as an immediate start followed by an end.
    @Override // com.dradario.guitar.touch.TouchHandler
    public boolean onPress(FeedbackView event, int screenX, int screenY) {
        SilentSegment details = this.eventPool.obtain();
        details.setPhase(TimedSegment.Phase.START);
        dispatch(event, details, screenX, screenY);
        // The reset clears what the START step wrote before the same segment is reused for END;
        // dispatch then sets the coordinates again.
        details.reset();
        details.setPhase(TimedSegment.Phase.END);
        dispatch(event, details, screenX, screenY);
        return true;
    }

    @Override // com.dradario.guitar.touch.TouchHandler
    public boolean onMove(FeedbackView event, int screenX, int screenY) {
        return false;
    }

    @Override // com.dradario.guitar.touch.TouchHandler
    public boolean onRelease(FeedbackView event, int screenX, int screenY) {
        // Returns true to mark the release handled even though nothing is sent, since the press
        // already sent END.
        return true;
    }

    private final class EventPool extends ObjectPool<SilentSegment> {
        public EventPool() {
            super(5);
        }

        @Override // com.dradario.guitar.effects2.ObjectPool
        protected SilentSegment newObject() {
            return new SilentSegment();
        }
    }
}
