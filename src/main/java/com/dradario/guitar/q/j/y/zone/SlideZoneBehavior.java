/*
 * Hit-zone behavior for held notes: resize sets the actor's width from the note duration, and
 * accept times the hold from its START phase to a later phase, weighting the input by the fraction
 * held.
 */
package com.dradario.guitar.q.j.y.zone;

import com.dradario.guitar.feedback.FeedbackView;
import com.dradario.guitar.feedback.HoldNote;
import com.dradario.guitar.playback.segment.EmptySegment;
import com.dradario.guitar.playback.segment.TimedSegment;
import com.dradario.guitar.playback.event.NoteEvent;

public final class SlideZoneBehavior implements TapZoneBehavior {

    /**
     * Kept between the START call and the next accept call, so one instance tracks one hold at a
     * time; resize must run before accept so pixelsPerSecond is set.
     */
    private long startTime;
    private float pixelsPerSecond;

    @Override
    public boolean accept(FeedbackView hitActor, TimedSegment inputEvent) {
        EmptySegment event = (EmptySegment) inputEvent;
        // Recovers the note length from the width set in resize: width 300 at 200 pixels per
        // second gives 1500.
        float duration = ((HoldNote) hitActor).getWidth() * 1000 / pixelsPerSecond;
        if (inputEvent.getPhase() == TimedSegment.Phase.START) {
            startTime = System.currentTimeMillis();
            ((HoldNote) hitActor).launch(duration / 1000);
        } else {
            // Elapsed over note length: 750 of 1500 gives 0.5, and holding past the note gives
            // more than 1.
            inputEvent.setWeight((System.currentTimeMillis() - startTime) / duration);
            ((HoldNote) hitActor).animateOut();
        }
        return true;
    }

    @Override
    public void resetBounds(FeedbackView hitActor) {
        hitActor.getTouchZone().set(-25f, -25f, hitActor.getWidth() + 50f, hitActor.getHeight() + 50f);     
    }

    @Override
    public void resize(FeedbackView hitActor, NoteEvent songEvent, float pixelsPerSecond) {
        this.pixelsPerSecond = pixelsPerSecond;
        hitActor.setWidth(pixelsPerSecond * songEvent.getDuration() / 1000);
    }
}
