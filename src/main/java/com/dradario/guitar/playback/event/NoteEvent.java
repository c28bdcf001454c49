/*
 * Guitar note events carried through MIDI playback: a TimedEvent that also records duration,
 * string, fret, finger, tone and bend. The single-note kinds built from a NoteStart differ only by
 * class, since each copies tick, channel, note, event id and velocity and fills the rest with the
 * same defaults. MultiEvent groups other note events under one tick, with Chord and SpanEvent as
 * its two forms. Player passes any of them to listeners through an instanceof NoteEvent check.
 */
package com.dradario.guitar.playback.event;

import java.util.List;

import app.audio.GuitarTone;
import lib.core.midi.event.NoteStart;
import lib.core.midi.event.TimedEvent;
import kotlin.collections.CollectionsKt;

public abstract class NoteEvent extends TimedEvent {
    /**
     * Only velocity and eventId lack setters; the other fields can be changed after construction.
     */
    private long duration;
    private int eventId;
    private int velocity;
    private int string;
    private int fret;
    private int finger;
    private GuitarTone instrument;

    private int bend;

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setFinger(int finger) {
        this.finger = finger;
    }

    public final void setInstrument(GuitarTone tone) {
        instrument = tone;
    }

    public final void setBend(int bend) {
        this.bend = bend;
    }

    public final void setFret(int fret) {
        this.fret = fret;
    }

    public final void setString(int string) {
        this.string = string;
    }

    public final long getDuration() {
        return duration;
    }

    public int getEventId() {
        return eventId;
    }

    /**
     * Start and end string both return the single string here; SpanEvent overrides them to read
     * its first and last sub-events.
     */
    public int getStartString() {
        return string;
    }

    public final int getFinger() {
        return finger;
    }

    public final GuitarTone getInstrument() {
        return instrument;
    }

    public int getEndString() {
        return string;
    }

    public final int getBend() {
        return bend;
    }

    public final int getFret() {
        return fret;
    }

    public final int getString() {
        return string;
    }

    public final int getVelocity() {
        return velocity;
    }

    @Override
    public String toString() {
        // Lists only event id, velocity, duration and string; tick, fret, finger, tone and bend
        // are left out.
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append("(eventId=");
        sb.append(getEventId());
        sb.append(", velocity=");
        sb.append(velocity);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(", string=");
        sb.append(string);
        sb.append(")");
        return sb.toString();
    }

    /**
     * eventId is passed to TimedEvent and is also stored here.
     */
    private NoteEvent(long tick, int channel, int note, long duration, int eventId, int velocity, int string, int fret, int finger, GuitarTone tone, int bend) {
        // eventId and velocity go to TimedEvent and are also kept in this class's own fields,
        // which the getters here read.
        super(tick, channel, note, eventId, velocity);
        this.duration = duration;
        this.eventId = eventId;
        this.velocity = velocity;
        this.string = string;
        this.fret = fret;
        this.finger = finger;
        instrument = tone;
        this.bend = bend;
    }

    private NoteEvent(NoteStart noteOn) {
        // Copies the NoteStart's timing and pitch; string and fret start at -1, duration and
        // finger at 0, tone at ACOUSTIC and bend at 500000.
        this(noteOn.getTick(), noteOn.getChannel(), noteOn.getNote(),
                0L, noteOn.getEventId(), noteOn.getVelocity(),
                -1, -1, 0,
                GuitarTone.ACOUSTIC, 500000);
    }

    public static final class Bend extends NoteEvent {
        public Bend(NoteStart noteOn) {
            super(noteOn);
        }
    }

    public static final class Rest extends NoteEvent {
        public Rest() {
            // Tick, channel, note, event id and velocity are all 0; the other fields use the same
            // defaults as a NoteStart-built event.
            super(0L, 0, 0, 0L, 0, 0, -1, -1, 0, GuitarTone.ACOUSTIC, 500000);
        }
    }

    public static final class Slide extends NoteEvent {
        public Slide(NoteStart noteOn) {
            super(noteOn);
        }
    }

    public abstract static class MultiEvent extends NoteEvent {
        private List<? extends NoteEvent> events;

        public MultiEvent(long tick, List<? extends NoteEvent> events) {
            // The group is itself a NoteEvent on channel 9 with note 0, so it passes through
            // dispatch like a single note; the list is kept by reference.
            super(tick, 9, 0, 0L, 0, 0, -1, -1, 0, GuitarTone.ACOUSTIC, 500000);
            this.events = events;
        }

        public final List<NoteEvent> getEvents() {
            // Unchecked cast of the stored list, returned as is, so callers get the same list
            // object.
            return (List<NoteEvent>) events;
        }

        public final void setEvents(List<? extends NoteEvent> events) {
            this.events = events;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("MultiEvent(events=");
            // Joins sub-events one per line with no limit (-1), so the "..." truncation text never
            // appears.
            sb.append(CollectionsKt.joinToString(events, "\n", "", "", -1, "...", null));
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class Chord extends MultiEvent {
        public Chord(long tick, List<? extends NoteEvent> events) {
            super(tick, events);
        }

        public Chord(List<? extends NoteEvent> events) {
            // Takes the tick from the first event; an empty list makes CollectionsKt.first throw
            // NoSuchElementException.
            this(CollectionsKt.first(events).getTick(), events);
        }
    }

    public static final class SpanEvent extends MultiEvent {
        @Override
        public int getStartString() {
            // An empty event list makes this and getEndString throw NoSuchElementException.
            return CollectionsKt.first(getEvents()).getString();
        }

        @Override
        public int getEndString() {
            return CollectionsKt.last(getEvents()).getString();
        }

        public SpanEvent(long tick, List<? extends NoteEvent> events) {
            super(tick, events);
        }

        public SpanEvent(List<? extends NoteEvent> events) {
            this(CollectionsKt.first(events).getTick(), events);
        }
    }

    public static final class NoteOn extends NoteEvent {
        public NoteOn(NoteStart noteOn) {
            super(noteOn);
        }
    }

    public static final class Sustain extends NoteEvent {
        public Sustain(NoteStart noteOn) {
            super(noteOn);
        }
    }

    public static final class Release extends NoteEvent {
        public Release(NoteStart noteOn) {
            super(noteOn);
        }
    }

}
