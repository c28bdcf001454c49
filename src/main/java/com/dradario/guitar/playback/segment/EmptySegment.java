/*
 * A timed segment with no payload, built in the CONTINUE phase with zero weight and zero ticks.
 */
package com.dradario.guitar.playback.segment;

public final class EmptySegment extends  TimedSegment {

    public EmptySegment() {
        super(Phase.CONTINUE, 0, 0, 0);
    }
}
