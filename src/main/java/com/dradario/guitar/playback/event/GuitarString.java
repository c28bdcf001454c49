/*
 * Maps a MIDI note number to guitar strings, each string owning an inclusive note range and an
 * index from 0 to 5. The ranges overlap, so Companion offers both the first string in declaration
 * order whose range holds the note and the list of all such strings.
 */
package com.dradario.guitar.playback.event;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntRange;

public enum GuitarString {
    FIRST(0, new IntRange(64, 88)),
    SECOND(1, new IntRange(59, 70)),
    THIRD(2, new IntRange(55, 66)),
    FORTH(3, new IntRange(50, 61)),
    FIFTH(4, new IntRange(45, 56)),
    SIXTH(5, new IntRange(30, 51));

    private final int string;
    private final IntRange range;

    GuitarString(int string, IntRange range) {
        this.string = string;
        this.range = range;
    }

    public final IntRange getRange() {
        return range;
    }

    public final int getString() {
        return string;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns null when no range contains the note. Example: note 60 misses FIRST (64 to 88)
         * and matches SECOND (59 to 70) first, so SECOND is returned.
         */
        public final GuitarString stringFor(int note) {
            GuitarString candidate = null;

            GuitarString[] values = GuitarString.values();
            int length = values.length;
            for (int i = 0; ; ++i) {
                if (i >= length) break;
                GuitarString guitarString = values[i];
                if (guitarString.getRange().contains(note)) {
                    candidate = guitarString;
                    break;
                }
            }
            return candidate;
        }

        /**
         * Keeps declaration order: note 60 gives SECOND, THIRD and FORTH, and a note outside every
         * range gives an empty list.
         */
        public final List<GuitarString> stringsFor(int note) {
            GuitarString[] values = GuitarString.values();
            ArrayList<GuitarString> result = new ArrayList<>();
            int length = values.length;
            for (int i = 0; ; ++i) {
                if (i >= length) break;
                GuitarString guitarString = values[i];
                if (guitarString.getRange().contains(note)) {
                    result.add(guitarString);
                }
            }
            return result;
        }
    }

    // companion object
    public static final Companion Companion = new Companion();
}
