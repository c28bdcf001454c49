package com.dradario.guitar.score.feedback;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton Function3 wrapper; arity 3 is passed to Lambda. Example: start 0, mid 10, end 0 gives
 * control point 20.
 */
final class ControlPointCalculator extends Lambda<Float> implements Function3<Float, Float, Float, Float> {
    public static final ControlPointCalculator INSTANCE = new ControlPointCalculator();

    ControlPointCalculator() {
        super(3);
    }

    @Override
    public Float invoke(Float start, Float mid, Float end) {
        return controlPoint(start, mid, end);
    }

    // Control point that makes a quadratic curve pass through mid at its halfway point.
    public final float controlPoint(float start, float mid, float end) {
        return (mid * 2f) - (start / 2f) - (end / 2f);
    }
}
