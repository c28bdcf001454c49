/*
 * Prepares one MIDI track for ChartBuilder and joins the result with the track's kept events. The
 * constructor reads the resolution and the tempo from the file once. Each parseTrack call builds a
 * fresh ChartBuilder, so no note, pending group or open marker carries over from another track.
 * Events are filtered to timed ones and sorted with EventTimeComparator, and zero-velocity
 * note-ons are turned into note-offs. The chart notes are then appended after the track's
 * NoteOnEvent and TimeSignatureEvent entries.
 */
package com.dradario.guitar.chart;

import midi.MidiFile;
import midi.Track;
import lib.core.midi.event.MidiEvent;
import lib.core.midi.event.NoteEnd;
import lib.core.midi.event.NoteStart;
import lib.core.midi.event.TimedEvent;
import lib.core.midi.event.meta.NoteOnEvent;
import lib.core.midi.event.meta.TimeSignatureEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MidiTrackParser {

    private int tempo;
    private int resolution;

    private ChartBuilder eventsParser;

    public MidiTrackParser(MidiFile midiFile) {
        Intrinsics.checkNotNullParameter(midiFile, "midiFile");
        // Ticks per quarter note, used with the tempo to convert between ticks and milliseconds.
        resolution = midiFile.getTicksPerQuarterNote();
        List<Track> tracks = midiFile.getTracks();
        Intrinsics.checkNotNullExpressionValue(tracks, "midiFile.tracks");
        tempo = findTempo(tracks);
    }

    /**
     * Reads the first track only; get(0) throws if the file has no tracks. Only the first
     * NoteOnEvent found counts.
     */
    private final int findTempo(List<? extends Track> tracks) {
        Track track = tracks.get(0);
        TreeSet<MidiEvent> trackTempoEvents = track.getEvents();
        Intrinsics.checkNotNullExpressionValue(trackTempoEvents, "tempoTrack.events");
        List tempoEvents = new ArrayList();
        for (Object event : trackTempoEvents) {
            if (event instanceof NoteOnEvent) {
                tempoEvents.add(event);
            }
        }
        NoteOnEvent tempoEvent = (NoteOnEvent) CollectionsKt.firstOrNull(tempoEvents);
        // Without a tempo event, 500000 microseconds per quarter note (120 BPM) is used
        return tempoEvent != null ? tempoEvent.getMpqn() : 500_000;
    }

    // Keeps only the tempo and time signature events
    private final List<MidiEvent> withoutMetaEvents(Iterable<? extends MidiEvent> events) {
        List result = new ArrayList();
        for (Object element : events) {
            MidiEvent event = (MidiEvent) element;
            boolean keep;
            if (event instanceof NoteOnEvent || event instanceof TimeSignatureEvent) {
                keep = true;
            } else {
                keep = false;
            }
            if (keep) {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * Replaces events in place with set, which keeps the list size, so iterating goes on past each
     * replacement.
     */
    private final void convertZeroLengthHolds(List<TimedEvent> events) {
        Iterator<TimedEvent> iterator = events.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int currentIndex = index++;
            if (currentIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TimedEvent event = (TimedEvent) item;
            // A note-on with zero velocity is turned into a note-off
            if (event instanceof NoteStart && ((NoteStart) event).getVelocity() == 0) {
                NoteStart start = (NoteStart) event;
                events.set(currentIndex, new NoteEnd(start.getTick(), start.getDelta(), start.getChannel(), start.getNoteValue(), start.getVelocity()));
            }
        }
    }

    private final List<TimedEvent> sortEvents(List<? extends TimedEvent> events) {
        return CollectionsKt.sortedWith(events, EventTimeComparator.INSTANCE);
    }

    public final List<MidiEvent> parseTrack(Track track, int tone) {
        Intrinsics.checkNotNullParameter(track, "track");

        // A new builder per track keeps active notes, pending groups and the open technique from
        // leaking between tracks.
        eventsParser = new ChartBuilder(resolution, tempo);

        TreeSet<MidiEvent> trackEventsMidi = track.getEvents();
        Intrinsics.checkNotNullExpressionValue(trackEventsMidi, "track.events");
        List trackEvents = new ArrayList();
        for (Object event : trackEventsMidi) {
            if (event instanceof TimedEvent) {
                trackEvents.add(event);
            }
        }
        // sortedWith returns a new list, and toMutableList is needed because
        // convertZeroLengthHolds writes into it.
        trackEvents = sortEvents(trackEvents);
        trackEvents = CollectionsKt.toMutableList(trackEvents);
        convertZeroLengthHolds(trackEvents);

        ChartBuilder builder = eventsParser;
        if (builder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventsParser");
        }

        List eventsAndNotes = builder.buildChart(trackEvents, tone);
        TreeSet<MidiEvent> events = track.getEvents();
        Intrinsics.checkNotNullExpressionValue(events, "track.events");
        // The kept events come first, followed by the chart notes in the order ChartBuilder
        // produced them.
        return CollectionsKt.plus(withoutMetaEvents(events), eventsAndNotes);
    }
}
