/*
 * Base type for playback segments, each holding a phase, a float weight and start and end ticks,
 * all changeable through setters. reset only zeroes the weight and leaves phase and ticks as they
 * were; subclasses override it to clear their own state and call this first.
 */
package com.dradario.guitar.playback.segment;

import kotlin.jvm.internal.Intrinsics;

public abstract class TimedSegment {
    private float weight;
    private Phase phase;
    private int startTick;
    private int endTick;

    public TimedSegment(Phase phase, float weight, int startTick, int endTick) {
        // A null phase throws here and in setPhase, so phase is never null.
        Intrinsics.checkNotNullParameter(phase, "type");
        this.phase = phase;
        this.weight = weight;
        this.startTick = startTick;
        this.endTick = endTick;
    }

    public enum Phase {
        START,
        CONTINUE,
        END
    }

    public final float getWeight() {
        return weight;
    }

    public final Phase getPhase() {
        return phase;
    }

    public final int getStartTick() {
        return startTick;
    }

    public final int getEndTick() {
        return endTick;
    }

    public void reset() {
        weight = 0;
    }
    public final void setWeight(float weight) {
        this.weight = weight;
    }

    public final void setPhase(Phase phase) {
        Intrinsics.checkNotNullParameter(phase, "<set-?>");
        this.phase = phase;
    }

    public final void setStartTick(int startTick) {
        this.startTick = startTick;
    }

    public final void setEndTick(int endTick) {
        this.endTick = endTick;
    }
}
