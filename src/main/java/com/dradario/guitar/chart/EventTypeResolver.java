/*
 * Tracks which technique marker is open while events are fed through in order, so that each
 * ordinary note takes the marker's technique and defaults to TAP outside any marker. The state
 * means resolveType must be called once per event, in tick order.
 */
package com.dradario.guitar.chart;

import com.dradario.guitar.playback.event.Technique;

import lib.core.midi.event.NoteEnd;
import lib.core.midi.event.NoteStart;
import lib.core.midi.event.TimedEvent;

import kotlin.jvm.internal.Intrinsics;

public final class EventTypeResolver {
    private Technique lastType;

    public final Technique resolveType(TimedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Technique type = Technique.Companion.fromId(event.getNoteValue());
        if (type != null) {
            // A marker's note-on opens its technique and then falls through to return it.
            if (event instanceof NoteStart) {
                lastType = type;
            } else if (event instanceof NoteEnd) {
                // Clearing on note-off puts notes after the marker back to TAP, while the marker's
                // own type is still returned so the caller can flush its group.
                lastType = null;
                return type;
            }
        }
        Technique last = lastType;
        if (last == null) {
            last = Technique.TAP;
        }
        return last;
    }

    public final boolean hasType(TimedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        return Technique.Companion.fromId(event.getNoteValue()) != null;
    }
}
