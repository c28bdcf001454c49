package com.dradario.guitar.q.j.y.zone;

import com.dradario.guitar.feedback.FeedbackView;
import com.dradario.guitar.playback.segment.TimedSegment;
import com.dradario.guitar.playback.event.NoteEvent;

/**
 * Sizes a hit actor and its touch zone and decides whether an input segment hits it.
 */
public interface TapZoneBehavior {

    /**
     * pixelsPerSecond is the scroll speed used to turn the event's duration into pixels.
     */
    void resize(FeedbackView hitActor, NoteEvent songEvent, float pixelsPerSecond);

    /**
     * True means a hit. The implementations shown also set the segment's weight.
     */
    boolean accept(FeedbackView hitActor, TimedSegment inputEvent);

    void resetBounds(FeedbackView hitActor);
}
