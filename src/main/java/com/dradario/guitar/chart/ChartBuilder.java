/*
 * Turns a sorted stream of note-on and note-off events from one track into chart notes. Marker
 * notes, whose values are Technique ids, open and close a technique through EventTypeResolver.
 * Ordinary notes are created as the note class for the current technique and get their duration
 * when their note-off arrives. Notes under SWIPE and HOLD wait in PendingEventStore and become one
 * SpanEvent or Chord when their marker ends or the track runs out. After the pass, StringAssigner
 * sets strings and applyTuning sets the instrument on every note, nested ones included.
 */
package com.dradario.guitar.chart;

import com.badlogic.gdx.utils.ArrayMap;

import lib.core.midi.event.MidiEvent;
import lib.core.midi.event.NoteEnd;
import lib.core.midi.event.NoteStart;
import lib.core.midi.event.TimedEvent;
import lib.core.midi.util.ByteUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.audio.GuitarTone;
import com.dradario.guitar.playback.event.NoteEvent;
import com.dradario.guitar.playback.event.Technique;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.NoWhenBranchMatchedException;

public final class ChartBuilder {
    private final int tempo;
    private final int resolution;

    /**
     * Notes that have started but not yet ended; finishNote sets their duration and removes them.
     */
    private final ArrayMap<Integer, NoteEvent> activeNotes;
    private final StringAssigner postProcessor;
    private final EventTypeResolver typeResolver;
    private final List<NoteEvent> chartNotes;
    /**
     * IntRange is inclusive, so note-off velocities 1 through 6 all count as fret values.
     */
    private final kotlin.ranges.IntRange fretRange;
    /**
     * Holds notes under SWIPE or HOLD until their marker's note-off, so they can be merged into
     * one grouped note.
     */
    private PendingEventStore pendingEvents;

    public ChartBuilder(int resolution, int tempo) {
        this.resolution = resolution;
        this.tempo = tempo;
        this.activeNotes = new ArrayMap();
        this.postProcessor = new StringAssigner();
        this.typeResolver = new EventTypeResolver();
        this.chartNotes = new ArrayList();
        this.fretRange = new kotlin.ranges.IntRange(1, 6);
        this.pendingEvents = new PendingEventStore();
    }

    /**
     * Called on a marker's note-off. Only SWIPE and HOLD gather notes, so any other type does
     * nothing. A null list means no notes arrived under this marker, and then no grouped note is
     * added.
     */
    private final void flushPending(Technique type) {
        if (type == Technique.SWIPE || type == Technique.HOLD) {
            List events = this.pendingEvents.takeEvents(type);
            if (events != null) {
                NoteEvent note;
                switch (type) {
                case SWIPE:
                    note = this.createSwipeNote(events);
                    break;
                case HOLD:
                    note = this.createHoldNote(events);
                    break;
                default:
                    throw new UnsupportedOperationException();
                }
                this.chartNotes.add(note);
            }
        }
    }

    /**
     * Events must already be in tick order, since a marker's note-on and note-off decide the
     * technique of every note in between. The list returned is the builder's own chartNotes, so a
     * later call on the same builder clears it.
     */
    public final List<MidiEvent> buildChart(List<? extends TimedEvent> events, int instrument) {
        Intrinsics.checkNotNullParameter(events, "events");
        this.chartNotes.clear();
        Iterator<? extends TimedEvent> iterator = events.iterator();
        while (iterator.hasNext()) {
            TimedEvent event = (TimedEvent) iterator.next();
            // Runs for every event, markers included, because the resolver remembers the open
            // marker between calls; for a marker's note-off it returns that marker's own type.
            Technique type = this.typeResolver.resolveType(event);
            if (this.typeResolver.hasType(event)) {
                if (event instanceof NoteStart) {
                    this.handleMute((NoteStart) event, type);
                } else if (event instanceof NoteEnd) {
                    this.flushPending(type);
                }
            } else {
                this.handleEvent(event, type);
            }
        }
        // Groups still open when the events run out are emitted here, holds before swipes.
        this.flushPendingNotes();
        // Strings are set after every note, grouped ones included, is in the list, because
        // assignment groups notes that share a tick.
        this.postProcessor.assignAll(this.chartNotes);
        this.applyTuning(this.chartNotes, instrument);
        //noinspection unchecked
        return (List) this.chartNotes;
    }

    /**
     * Covers a marker whose note-off never came; each takeEvents also empties its slot, so a group
     * is never emitted twice.
     */
    private final void flushPendingNotes() {
        List holds = this.pendingEvents.takeEvents(Technique.HOLD);
        if (holds != null) {
            NoteEvent hold = this.createHoldNote(holds);
            this.chartNotes.add(hold);
        }

        List swipes = this.pendingEvents.takeEvents(Technique.SWIPE);
        if (swipes != null) {
            NoteEvent swipe = this.createSwipeNote(swipes);
            this.chartNotes.add(swipe);
        }
    }

    private final NoteEvent createSwipeNote(List<? extends NoteEvent> notes) {
        return new NoteEvent.SpanEvent(notes);
    }

    /**
     * The span runs from the first note's tick to the end of the last note. Example: first note at
     * tick 480, last at tick 960 with a duration worth 240 ticks gives an end of 1200, so 720
     * ticks are converted back to milliseconds. PendingEventStore only makes a list when adding
     * its first note, so first and last always find an element.
     */
    private final NoteEvent createHoldNote(List<? extends NoteEvent> notes) {
        class EndTimeSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
            long endTime() {
                NoteEvent last = CollectionsKt.last(notes);
                return last.getTick() + (long) ByteUtils.msToTicks(last.getDuration(), tempo, resolution);
            }

            @Override
            public Object invoke() {
                return this.endTime();
            }

            EndTimeSupplier() {
                super(0);
            }
        }

        kotlin.jvm.functions.Function0 endTime = (kotlin.jvm.functions.Function0) (new EndTimeSupplier());
        NoteEvent.Chord hold = new NoteEvent.Chord(notes);
        long startTick = CollectionsKt.first(((NoteEvent.Chord) hold).getEvents()).getTick();
        long endTick = ((Number) endTime.invoke()).longValue();
        ((NoteEvent.Chord) hold).setBend(this.tempo);
        ((NoteEvent.Chord) hold).setDuration(ByteUtils.ticksToMs(endTick - startTick, this.tempo, this.resolution));
        return (NoteEvent) hold;
    }

    /**
     * Duration is the tick gap between note-on and note-off, converted with the tempo and
     * resolution. A note-off whose velocity lies outside 1 to 6, such as 0, leaves the fret
     * unchanged.
     */
    private final void finishNote(TimedEvent event) {
        NoteEvent note = (NoteEvent) this.activeNotes.get(event.getNoteValue());
        if (note != null) {
            note.setDuration(ByteUtils.ticksToMs(event.getTick() - note.getTick(), this.tempo, this.resolution));
            // A note-off velocity from 1 to 6 sets the note's fret
            if (this.fretRange.contains(event.getVelocity())) {
                note.setFret(event.getVelocity() - 1);
            }
            // Removing the entry makes a second note-off with the same value do nothing.
            this.activeNotes.removeKey(event.getNoteValue());
        }

    }

    private final void handleEvent(TimedEvent event, Technique type) {
        if (event instanceof NoteStart) {
            this.addNote((NoteStart) event, type);
        } else {
            this.finishNote(event);
        }

    }

    /**
     * Of the marker note-ons, only a MUTE marker becomes a note itself, a Sustain; other markers
     * only switch the technique.
     */
    private final void handleMute(NoteStart start, Technique type) {
        if (type == Technique.MUTE) {
            this.addNote(start, type);
        }

    }

    /**
     * Bend and Slide are the classes made for SWIPE and HOLD, so those notes wait to be grouped;
     * every other note goes straight into the chart.
     */
    private final void addNote(NoteStart start, Technique type) {
        NoteEvent note = this.createAndStore(start, type);
        if (note instanceof NoteEvent.Bend) {
            this.pendingEvents.addEvent(note, type);
        } else if (note instanceof NoteEvent.Slide) {
            this.pendingEvents.addEvent(note, type);
        } else {
            this.chartNotes.add(note);
        }

    }

    /**
     * Every new note gets setBend with the tempo and is registered so its note-off can find it.
     */
    private final NoteEvent createAndStore(NoteStart start, Technique type) {
        NoteEvent note = this.createNote(start, type);
        note.setBend(this.tempo);
        this.activeNotes.put(note.getEventId(), note);
        return note;
    }

    /**
     * Picks the note class from the technique. A type not listed here throws
     * NoWhenBranchMatchedException.
     */
    private final NoteEvent createNote(NoteStart start, Technique type) {
        NoteEvent note;
        switch (type) {
        case TAP:
            note = (NoteEvent) (new NoteEvent.Release(start));
            break;
        case SWIPE:
            note = (NoteEvent) (new NoteEvent.Bend(start));
            break;
        case HOLD:
            note = (NoteEvent) (new NoteEvent.Slide(start));
            break;
        case MUTE:
            note = (NoteEvent) (new NoteEvent.Sustain(start));
            break;
        case CHUG:
            note = (NoteEvent) (new NoteEvent.NoteOn(start));
            break;
        default:
            throw new NoWhenBranchMatchedException();
        }

        return note;
    }

    /**
     * Sets the instrument found for the track number on each note, recursing into grouped notes
     * with the same number.
     */
    private final void applyTuning(List<? extends NoteEvent> notes, int tone) {
        GuitarTone instrument = GuitarTone.Companion.findByTrack(tone);
        // A track number with no matching tone falls back to ACOUSTIC.
        if (instrument == null) {
            instrument = GuitarTone.ACOUSTIC;
        }

        Iterator<? extends NoteEvent> iterator = notes.iterator();

        while (iterator.hasNext()) {
            NoteEvent note = (NoteEvent) iterator.next();
            note.setInstrument(instrument);
            // Grouped notes hold their own note lists, which also need the instrument.
            if (note instanceof NoteEvent.MultiEvent) {
                this.applyTuning(((NoteEvent.MultiEvent) note).getEvents(), tone);
            }
        }

    }
}
