/*
 * Timed segment that tracks the smallest and largest marks passed to update, together with a list
 * of integer values. The no-argument constructor and reset start min at the largest float and max
 * at its negative, so the first update sets both to that mark. reset also clears the list and,
 * through the superclass, zeroes the weight.
 */
package com.dradario.guitar.playback.segment;

import java.util.List;

public final class RangeSegment extends TimedSegment {

    private static final float INITIAL_MIN = Float.MAX_VALUE;
    private static final float INITIAL_MAX = -Float.MAX_VALUE;

    private float max;
    private float min;
    private List<Integer> values;

    public RangeSegment(float max, float min, List<Integer> values) {
        super(Phase.CONTINUE, 0, 0, 0);
        this.max = max;
        this.min = min;
        this.values = values;
    }

    public RangeSegment() {
        this(INITIAL_MAX, INITIAL_MIN, null);
    }

    @Override
    public void reset() {
        super.reset();
        values = null;
        max = INITIAL_MAX;
        min = INITIAL_MIN;
    }

    public final List<Integer> getValues() {
        return values;
    }

    public final float getMin() {
        return min;
    }

    public final float getMax() {
        return max;
    }

    public final void setValues(List<Integer> list) {
        values = list;
    }

    // Widens the tracked range so that it includes the given mark.
    public final void update(float mark) {
        // Example: from the empty range, update(3) gives min = max = 3, and a later update(1)
        // widens min to 1 while max stays 3.
        max = Math.max(mark, max);
        min = Math.min(mark, min);
    }
}
