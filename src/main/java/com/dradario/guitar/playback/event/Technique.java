/*
 * Enumerates playing techniques, each with a fixed integer id, and a Companion that finds the
 * largest id and looks a technique up by id.
 */
package com.dradario.guitar.playback.event;

public enum Technique {
    TAP(-1), SWIPE(0), MUTE(1), CHUG(2), HOLD(4);

    private final int id;

    Technique(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }

    public static final class Companion {
        // Id of the technique with the highest id
        public final int maxId() {
            // Linear scan keeping the first technique with the largest id, which with these
            // constants is HOLD with 4; the five declared constants mean the empty branch is never
            // taken.
            Technique[] values = Technique.values();
            Technique technique;
            if (values.length == 0) {
                technique = null;
            } else {
                technique = values[0];
                int lastIndex = values.length - 1;
                if (lastIndex != 0) {
                    int maxId = technique.getId();
                    for (int i = 1; i <= lastIndex; i++) {
                        Technique candidate = values[i];
                        int candidateId = candidate.getId();
                        if (maxId < candidateId) {
                            technique = candidate;
                            maxId = candidateId;
                        }
                    }
                }
            }
            return technique.getId();
        }

        /**
         * Returns null for an id no constant has, such as 3, since the ids skip it.
         */
        public final Technique fromId(int id) {
            Technique result = null;
            for (Technique other : Technique.values()) {
                if (other.getId() == id) {
                    result = other;
                    break;
                }
            }
            return result;
        }

        private Companion() {

        }
    }

    // companion
    public static final Companion Companion = new Companion();
}
