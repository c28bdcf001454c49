/*
 * Orders timed events by tick so that ChartBuilder sees them in playing order. On a shared tick,
 * two events whose note values are both no greater than Technique's largest id are put note-off
 * first. Any other tie is ordered by ascending note value. INSTANCE holds no state and is shared
 * by every sort.
 */
package com.dradario.guitar.chart;

import com.dradario.guitar.playback.event.Technique;

import lib.core.midi.event.NoteEnd;
import lib.core.midi.event.TimedEvent;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class EventTimeComparator<T> implements Comparator<TimedEvent> {
    public static final EventTimeComparator INSTANCE = new EventTimeComparator();

    @Override
    public final int compare(TimedEvent event1, TimedEvent event2) {
        Intrinsics.checkNotNullExpressionValue(event1, "event1");
        long tick1 = event1.getTick();
        Intrinsics.checkNotNullExpressionValue(event2, "event2");
        long tick2 = event2.getTick();
        // Comparing directly avoids overflow from subtracting two long ticks.
        int timeOrder = tick1 < tick2 ? -1 : (tick1 == tick2 ? 0 : 1);
        int sortLimit = Technique.Companion.maxId();
        if (timeOrder == 0) {
            // On the same tick, note-offs of type markers come before note-ons
            return event1.getNoteValue() <= sortLimit && event2.getNoteValue() <= sortLimit ? (event1 instanceof NoteEnd ? -1 : 1) : Intrinsics.compare(event1.getNoteValue(), event2.getNoteValue());
        } else {
            return timeOrder;
        }
    }

}
