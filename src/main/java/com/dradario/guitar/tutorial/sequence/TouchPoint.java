/*
 * Immutable pair of ints; the sequencer stores a paused note's start and end string in it.
 */
package com.dradario.guitar.tutorial.sequence;

public final class TouchPoint {

    private final int x;
    private final int y;

    public TouchPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }
}
