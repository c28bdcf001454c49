/*
 * Hit-zone behavior that accepts every input segment at full weight, sizes the touch zone in
 * proportion to the actor, and never resizes the actor.
 */
package com.dradario.guitar.q.j.y.zone;

import com.dradario.guitar.feedback.FeedbackView;
import com.dradario.guitar.playback.segment.TimedSegment;
import com.dradario.guitar.playback.event.NoteEvent;

public final class SimpleZoneBehavior implements TapZoneBehavior {
    
    @Override
    public boolean accept(FeedbackView hitActor, TimedSegment inputEvent) {
        inputEvent.setWeight(1f);
        return true;
    }

    @Override
    public void resetBounds(FeedbackView hitActor) {
        // For a 100 by 50 actor the four values are -120, -10, 140 and 70.
        hitActor.getTouchZone().set(-1.2f * hitActor.getWidth(), -0.2f * hitActor.getHeight(), 1.4f * hitActor.getWidth(), 1.4f * hitActor.getHeight());
    }


    @Override
    public void resize(FeedbackView hitActor, NoteEvent songEvent, float pixelsPerSecond) {
        // no resizing needed
    }
}
