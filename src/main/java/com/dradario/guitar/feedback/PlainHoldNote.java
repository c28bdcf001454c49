/*
 * A ring feedback that adds nothing of its own; its style sets a plain white tint and everything
 * else comes from RingFeedback.
 */
package com.dradario.guitar.feedback;

import com.badlogic.gdx.graphics.Color;

public final class PlainHoldNote extends RingFeedback {

    public PlainHoldNote(PlainHoldStyle style) {
        super(style);
    }

    public static final class PlainHoldStyle extends RingStyle {

        @Override
        public Color getTint() {
            return this.color;
        }

        private final Color color;

        public PlainHoldStyle() {
            Color color = Color.WHITE;
            this.color = color;
        }
    }
}
