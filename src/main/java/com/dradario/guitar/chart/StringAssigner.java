/*
 * Sets the string of every chart note after ChartBuilder's pass. assignAll first groups all notes
 * by tick and tries, per tick, to put the lowest note on one of its strings and each following
 * note on the next lower string, with frets and Sustain notes overriding the result. Each
 * SpanEvent then has its children grouped the same way, filtered, sorted by string and spread onto
 * adjacent strings. Each Chord takes the string found for its first child's event id.
 */
package com.dradario.guitar.chart;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.dradario.guitar.playback.event.GuitarString;
import com.dradario.guitar.playback.event.NoteEvent;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StringAssigner {

    // Drops notes whose string is unset and cannot be derived from their event id
    private final List<NoteEvent> resolveStrings(List<? extends NoteEvent> notes) {
        List<NoteEvent> result = new ArrayList<>();
        Iterator<? extends NoteEvent> iterator = notes.iterator();

        while (iterator.hasNext()) {
            NoteEvent note = iterator.next();
            boolean keep;
            // A negative string means none has been set yet.
            if (note.getString() < 0) {
                GuitarString guitarString = GuitarString.Companion.stringFor(note.getEventId());
                Integer string;
                if (guitarString != null) {
                    string = guitarString.getString();
                } else {
                    string = null;
                }

                if (string == null) {
                    keep = false;
                } else {
                    note.setString(string);
                    keep = true;
                }
            } else {
                keep = true;
            }

            if (keep) {
                result.add(note);
            }
        }
        return result;
    }

    /**
     * Walks backwards while neighbours sit exactly one string apart. At the first gap, every note
     * after the first is rewritten to the first note's string plus its index, capped at
     * GuitarString.SIXTH. Example: strings 2, 3, 5 become 2, 3, 4 unless the cap is lower; 1, 2, 3
     * are left as they are.
     */
    private final void spreadStrings(List<? extends NoteEvent> notes) {
        int lastIndex = notes.size() - 1;
        int index = lastIndex;

        while (index >= 1) {
            int string = ((NoteEvent) notes.get(index)).getString();
            NoteEvent previous = notes.get(index - 1);
            if (Math.abs(string - previous.getString()) == 1) {
                --index;
            } else {
                while (lastIndex >= 1) {
                    ((NoteEvent) notes.get(lastIndex)).setString(Math.min(GuitarString.SIXTH.getString(), ((NoteEvent) notes.get(0)).getString() + lastIndex));
                    --lastIndex;
                }
                return;
            }
        }

    }

    private final void assignFromFret(NoteEvent.Chord event) {
        int id = ((NoteEvent) CollectionsKt.first(event.getEvents())).getEventId();
        GuitarString guitarString = GuitarString.Companion.stringFor(id);
        // If no string matches the first child's event id, the chord gets -1.
        event.setString(guitarString != null ? guitarString.getString() : -1);
    }

    private final void assignStrings(NoteEvent.MultiEvent event) {
        if (event instanceof NoteEvent.SpanEvent) {
            this.processChord((NoteEvent.SpanEvent) event);
        } else if (event instanceof NoteEvent.Chord) {
            this.assignFromFret((NoteEvent.Chord) event);
        }

    }

    /**
     * LinkedHashMap keeps groups in the order their ticks first appear. Groups are only created
     * when adding a note, so finalizeStrings never gets an empty list.
     */
    private final void groupByTime(List<? extends NoteEvent> notes) {
        Map groups = new LinkedHashMap();
        Iterator<? extends NoteEvent> iterator = notes.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            long tick = ((NoteEvent) element).getTick();
            Long key = tick;
            Object value = groups.get(key);
            Object group;
            if (value == null) {
                group = new ArrayList();
                groups.put(key, group);
            } else {
                group = value;
            }

            ((List) group).add(element);
        }

        Iterable groupValues = (Iterable) groups.values();
        Iterator groupIterator = groupValues.iterator();

        while (groupIterator.hasNext()) {
            Object group = groupIterator.next();
            this.finalizeStrings((List) group);
        }

    }

    private final void processChord(NoteEvent.SpanEvent event) {
        List events = event.getEvents();
        this.groupByTime(events);
        // Children are grouped by tick before filtering, so dropped children are only removed
        // afterwards. Sorting by string sets the span's string to its lowest child's string and
        // gives spreadStrings an ascending order.
        events = CollectionsKt.sortedWith(this.resolveStrings(events), (Comparator) (new StringComparator()));
        event.setEvents(events);
        event.setString(((NoteEvent) CollectionsKt.first((List) events)).getString());
        this.spreadStrings(event.getEvents());
    }

    /**
     * The fret overrides the chosen string whenever one was set; a Sustain note always ends on
     * string 2, whatever came before.
     */
    private final void finalizeStrings(List<? extends NoteEvent> notes) {
        this.assignFirstStrings(notes);
        Iterator<? extends NoteEvent> iterator = notes.iterator();

        while (iterator.hasNext()) {
            NoteEvent note = (NoteEvent) iterator.next();
            if (note.getFret() != -1) {
                note.setString(note.getFret());
            }

            if (note instanceof NoteEvent.Sustain) {
                note.setString(2);
            }
        }

    }

    /**
     * Tries each candidate string for the lowest-id note in turn and stops at the first that lets
     * every other note fit. If none fits, the lowest note keeps the last candidate tried, and the
     * others keep whatever was set in that attempt.
     */
    private final void assignFirstStrings(List<? extends NoteEvent> notes) {
        List sorted = CollectionsKt.sortedWith(notes, (Comparator) (new PitchComparator()));
        NoteEvent lowestPitch = (NoteEvent) CollectionsKt.first((List) sorted);
        Iterator iterator = GuitarString.Companion.stringsFor(lowestPitch.getEventId()).iterator();

        while (iterator.hasNext()) {
            GuitarString guitarString = (GuitarString) iterator.next();
            lowestPitch.setString(guitarString.getString());
            // The sorted copy holds the same note objects, so strings set here change the notes in
            // the chart.
            if (this.assignRemainingStrings(sorted, guitarString.getString())) {
                return;
            }
        }

    }

    // Gives each following note the string just below the previous one, if that string can play it
    private final boolean assignRemainingStrings(List<? extends NoteEvent> notes, int baseString) {
        // The note at sorted position i must be able to play string baseString - i. Example: with
        // base 5, the second note needs string 4 among its candidates and the third needs 3. The
        // method returns false at the first note that cannot, and notes before it keep their new
        // strings.
        int index = 1;

        for (int size = notes.size(); index < size; ++index) {
            Iterator iterator = GuitarString.Companion.stringsFor(((NoteEvent) notes.get(index)).getEventId()).iterator();

            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }

                candidate = iterator.next();
            } while (((GuitarString) candidate).getString() != baseString - index);

            GuitarString match = (GuitarString) candidate;
            boolean found;
            if (match == null) {
                found = false;
            } else {
                ((NoteEvent) notes.get(index)).setString(match.getString());
                found = true;
            }

            if (!found) {
                return false;
            }
        }

        return true;
    }

    /**
     * Grouping runs over the top-level notes first, then each grouped note's children are handled
     * on their own.
     */
    public final void assignAll(List<? extends NoteEvent> events) {
        Intrinsics.checkNotNullParameter(events, "events");
        this.groupByTime(events);
        Iterator<? extends NoteEvent> iterator = events.iterator();

        while (iterator.hasNext()) {
            NoteEvent event = (NoteEvent) iterator.next();
            if (event instanceof NoteEvent.MultiEvent) {
                this.assignStrings((NoteEvent.MultiEvent) event);
            }
        }

    }
}
