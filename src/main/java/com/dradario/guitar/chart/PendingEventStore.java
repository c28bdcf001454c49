/*
 * Collects notes per technique until the caller takes the whole group.
 */
package com.dradario.guitar.chart;

import com.badlogic.gdx.utils.ArrayMap;

import com.dradario.guitar.playback.event.NoteEvent;
import com.dradario.guitar.playback.event.Technique;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PendingEventStore {

    /**
     * A list is only created when adding its first note, so a list stored here is never empty.
     */
    private final ArrayMap<Technique, List<NoteEvent>> pendingEvents = new ArrayMap();

    public final void addEvent(NoteEvent event, Technique type) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(type, "type");
        if (!pendingEvents.containsKey(type)) {
            pendingEvents.put(type, CollectionsKt.mutableListOf(event));
        } else {
            pendingEvents.get(type).add(event);
        }

    }

    /**
     * Returns and clears the group in one step, so a later add for the same technique starts a new
     * group. It returns null when nothing is stored for that type.
     */
    public final List<NoteEvent> takeEvents(Technique type) {
        Intrinsics.checkNotNullParameter(type, "type");
        List events = (List) this.pendingEvents.get(type);
        this.pendingEvents.removeKey(type);
        return events;
    }
}
