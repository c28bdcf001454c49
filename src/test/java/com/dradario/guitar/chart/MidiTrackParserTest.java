/*
 * Builds a one-track Standard MIDI File in memory and checks how MidiTrackParser turns marker
 * notes and note-off velocities into playback events. file() writes a tempo event, then the given
 * channel events with their delta times, then an end-of-track event, and wraps the header and
 * track in a MidiFile. The single test traces ticks through each marker to check the event types,
 * ticks and millisecond durations that parseTrack returns.
 */
package com.dradario.guitar.chart;

import static org.junit.Assert.assertEquals;

import com.dradario.guitar.playback.event.NoteEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import lib.core.midi.event.MidiEvent;
import lib.core.midi.event.meta.NoteOnEvent;
import midi.MidiFile;
import org.junit.Test;

public class MidiTrackParserTest {

    /** One track at 480 ticks per quarter note and 120 BPM; each event is {delta, status, note, velocity}. */
    private static MidiFile file(int[]... events) throws Exception {
        ByteArrayOutputStream track = new ByteArrayOutputStream();
        track.writeBytes(new byte[]{0, (byte) 0xFF, 0x51, 3, 0x07, (byte) 0xA1, 0x20});
        for (int[] e : events) {
            // Delta times use MIDI's variable-length form with at most two bytes, so each delta
            // must be below 16384. For example, 240 is written as 0x81 then 0x70.
            if (e[0] > 127) track.write(0x80 | e[0] >> 7);
            track.write(e[0] & 0x7F);
            track.write(e[1]);
            track.write(e[2]);
            track.write(e[3]);
        }
        track.writeBytes(new byte[]{0, (byte) 0xFF, 0x2F, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The header is 'MThd' with length 6, format 0, one track, and 0x01E0, which is 480 ticks
        // per quarter note, as the division.
        out.writeBytes(new byte[]{'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0x01, (byte) 0xE0});
        // Only the last byte of the chunk length is written, so the track must stay under 256
        // bytes. The eighteen events here make 94 bytes in total.
        out.writeBytes(new byte[]{'M', 'T', 'r', 'k', 0, 0, 0, (byte) track.size()});
        out.writeBytes(track.toByteArray());
        return new MidiFile(new ByteArrayInputStream(out.toByteArray()));
    }

    private static final int ON = 0x90, OFF = 0x80;

    @Test
    public void markerNotesSetTheTechniqueAndNoteOffVelocitySetsTheFret() throws Exception {
        MidiFile midi = file(
                new int[]{0, ON, 0, 100}, new int[]{0, ON, 64, 100},      // SWIPE marker (0)
                new int[]{240, OFF, 64, 64}, new int[]{0, ON, 65, 100},
                new int[]{240, OFF, 65, 3}, new int[]{120, OFF, 0, 0},
                new int[]{360, ON, 4, 100}, new int[]{0, ON, 52, 100},    // HOLD marker (4) at 960
                new int[]{480, OFF, 52, 0}, new int[]{60, OFF, 4, 0},
                new int[]{420, ON, 60, 100}, new int[]{480, OFF, 60, 6},  // plain TAP note at 1920
                new int[]{480, ON, 2, 100}, new int[]{0, ON, 45, 100},    // CHUG marker (2) at 2880
                new int[]{240, ON, 45, 0}, new int[]{240, OFF, 2, 0},     // note-on at velocity 0 ends it
                new int[]{480, ON, 1, 100}, new int[]{240, OFF, 1, 0});   // MUTE marker (1) at 3840

        // At 480 ticks and 500000 µs per quarter note, 480 ticks last 500 ms. The hold note runs
        // from 960 to 1440 and the tap from 1920 to 2400, both 500 ms, and the chug's 240 ticks
        // from 2880 to 3120 give 250 ms.
        List<MidiEvent> parsed = new MidiTrackParser(midi).parseTrack(midi.getTracks().get(0), 0);

        // There are six events: the tempo event first, then one per marker group or plain note, so
        // marker notes do not appear as events of their own.
        assertEquals(6, parsed.size());
        assertEquals(500000, ((NoteOnEvent) parsed.get(0)).getMpqn());
        NoteEvent.SpanEvent swipe = (NoteEvent.SpanEvent) parsed.get(1);
        assertEquals(0, swipe.getTick());
        assertEquals(2, swipe.getEvents().size());
        assertEquals(NoteEvent.Bend.class, swipe.getEvents().get(0).getClass());
        NoteEvent.Chord hold = (NoteEvent.Chord) parsed.get(2);
        assertEquals(960, hold.getTick());
        assertEquals(500, hold.getDuration());
        NoteEvent.Release tap = (NoteEvent.Release) parsed.get(3);
        assertEquals(1920, tap.getTick());
        assertEquals(500, tap.getDuration());
        // The tap's note-off velocity of 6 comes back as fret 5.
        assertEquals(5, tap.getFret());
        NoteEvent.NoteOn chug = (NoteEvent.NoteOn) parsed.get(4);
        assertEquals(45, chug.getEventId());
        assertEquals(250, chug.getDuration());
        NoteEvent.Sustain mute = (NoteEvent.Sustain) parsed.get(5);
        assertEquals(3840, mute.getTick());
        assertEquals(1, mute.getEventId());
    }
}
