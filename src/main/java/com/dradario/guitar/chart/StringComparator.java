/*
 * Orders note events by ascending string number, so that a span's first child sits on the
 * lowest-numbered string.
 */
package com.dradario.guitar.chart;

import com.dradario.guitar.playback.event.NoteEvent;

import java.util.Comparator;

public final class StringComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        NoteEvent note = (NoteEvent) first;
        int string = note.getString();
        note = (NoteEvent) second;
        return kotlin.comparisons.ComparisonsKt.compareValues(string, note.getString());
    }
}
