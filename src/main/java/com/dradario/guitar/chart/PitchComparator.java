/*
 * Orders note events by ascending event id; used to find the note that string assignment starts
 * from.
 */
package com.dradario.guitar.chart;

import com.dradario.guitar.playback.event.NoteEvent;

import java.util.Comparator;

public final class PitchComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        NoteEvent note = (NoteEvent) first;
        int eventId = note.getEventId();
        note = (NoteEvent) second;
        return kotlin.comparisons.ComparisonsKt.compareValues(eventId, note.getEventId());
    }
}
