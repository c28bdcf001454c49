/*
 * Ring feedback with a fixed tint; MissStyle parses its colour once per style instance and returns
 * that same Color from getTint.
 */
package com.dradario.guitar.feedback;

import com.badlogic.gdx.graphics.Color;

public final class MissFeedback extends RingFeedback {

    public MissFeedback(MissStyle style) {
        super(style);
    }

    public static final class MissStyle extends RingStyle {

        public MissStyle() {
        }

        private final Color tint = Color.valueOf("#ff2700");

        @Override
        public Color getTint() {
            return tint;
        }
    }
}
