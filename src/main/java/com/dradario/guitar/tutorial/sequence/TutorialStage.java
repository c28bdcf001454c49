/*
 * Splits the tutorial's note indices into four consecutive ranges, each starting one after the
 * previous stage's last index: TAP 0–2, SWIPE 3–5, MELODY 6–16 and HOLD 17. Each stage lists its
 * mandatory indices, and the sequencer checks their concatenation, 0 to 7.
 */
package com.dradario.guitar.tutorial.sequence;

import kotlin.collections.ArraysKt;

public enum TutorialStage {
    TAP(0, 3) {
        // Runs after the enum constructor, so getFirst already returns this constant's start.
        private final Integer[] mandatory = {getFirst(), getFirst() + 1, getFirst() + 2};

        @Override
        protected Integer[] getMandatory() {
            return this.mandatory;
        }

    },
    /**
     * Depends on TAP being constructed first, so the declaration order must stay as it is.
     */
    SWIPE(TAP.getLast() + 1, 3) {
        private final Integer[] mandatory = {getFirst(), getFirst() + 1, getFirst() + 2};

        @Override
        protected Integer[] getMandatory() {
            return this.mandatory;
        }

    },
    MELODY(SWIPE.getLast() + 1, 11) {
        private final Integer[] mandatory = {getFirst(), getFirst() + 1};

        @Override
        protected Integer[] getMandatory() {
            return this.mandatory;
        }

    },
    HOLD(MELODY.getLast() + 1, 1) {
        private final Integer[] mandatory = new Integer[0];

        @Override
        protected Integer[] getMandatory() {
            return this.mandatory;
        }

    };

    /**
     * Static fields initialize after all constants exist, so each getMandatory result is ready.
     */
    private static final Integer[] MANDATORY_EVENTS = ArraysKt.plus(ArraysKt.plus(ArraysKt.plus(TAP.getMandatory(), SWIPE.getMandatory()), MELODY.getMandatory()), HOLD.getMandatory());
    public static final Companion Companion = new Companion();

    private final int first;
    private final int last;
    private final int size;

    private TutorialStage(int f, int s) {
        size = s;
        first = f;
        // The range is inclusive: TAP(0, 3) gives last 2.
        last = f + s - 1;
    }

    public final int getFirst() {
        return first;
    }

    public final int getLast() {
        return last;
    }

    public final int getSize() {
        return size;
    }

    protected abstract Integer[] getMandatory();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the shared array itself, not a copy.
         */
        public final Integer[] getMandatoryEvents() {
            return TutorialStage.MANDATORY_EVENTS;
        }

    }
}
