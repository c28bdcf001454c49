/*
 * Two-argument Kotlin function singleton that tests whether a point lies in a touch zone;
 * FeedbackView.hit calls isInside directly with the point already in background-image coordinates.
 */
package com.dradario.guitar.feedback;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class TouchZoneTest extends Lambda implements Function2 {
    public static final TouchZoneTest instance = new TouchZoneTest();

    public final boolean isInside(Vector2 point, Rectangle touchZone) {
        // Lower bounds are inclusive and upper bounds exclusive, so a point exactly on an upper
        // limit misses.
        if (point.x >= touchZone.x && point.x < touchZone.width && point.y >= touchZone.y && point.y < touchZone.height) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return isInside((Vector2)obj, (Rectangle)obj2);
    }

    TouchZoneTest() {
        super(2);
    }
}
