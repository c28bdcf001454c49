/*
 * Parses a MIDI file built in memory and checks what the parser keeps. midiFile wraps the given
 * bytes in a format-1 header and one track chunk; MidiFile reads them. Events that are not tempo,
 * note or end-of-track events are read past. Ticks are the running sum of the delta times, so each
 * event's tick is its position from the start of the track.
 */
package midi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import lib.core.midi.event.MidiEvent;
import lib.core.midi.event.NoteEnd;
import lib.core.midi.event.NoteStart;
import lib.core.midi.event.TimedEvent;
import lib.core.midi.event.meta.EndOfTrack;
import lib.core.midi.event.meta.NoteOnEvent;
import org.junit.Test;

public class MidiFileTest {

    /** A format-1 file of one track at 480 ticks per quarter note. */
    static byte[] midiFile(int... trackData) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 1, 0, 1, 0x01, (byte) 0xE0});
        // The chunk length is three zero bytes and the low byte of the count, so midiFile only
        // works for track data under 256 bytes.
        out.writeBytes(new byte[]{'M', 'T', 'r', 'k', 0, 0, 0, (byte) trackData.length});
        // write(int) keeps the low 8 bits, so 0xFF becomes one byte and character arguments arrive
        // as their codes.
        for (int b : trackData) out.write(b);
        return out.toByteArray();
    }

    @Test
    public void readsTheTrackEventsWithTheirTicks() throws Exception {
        byte[] bytes = midiFile(
                0x00, 0xFF, 0x03, 0x04, 'l', 'e', 'a', 'd',  // track name: read past
                0x00, 0xFF, 0x51, 0x03, 0x09, 0x27, 0xC0,    // tempo 600000
                0x00, 0xC0, 0x18,                            // program change: read past
                0x00, 0x90, 60, 100,                         // note on
                0x00, 64, 90,                                // note on, running status
                0x83, 0x60, 0x80, 60, 0,                     // 480 ticks later, note off (2-byte delta)
                0x00, 64, 3,                                 // note off, running status
                0x00, 0xFF, 0x2F, 0x00);                     // end of track

        // The whole file is read in the constructor.
        MidiFile file = new MidiFile(new ByteArrayInputStream(bytes));

        assertEquals(1, file.getTracks().size());
        assertEquals(480, file.getTicksPerQuarterNote());
        List<MidiEvent> events = new ArrayList<>(file.getTracks().get(0).getEvents());
        // Six events: tempo, two note starts, two note ends and end of track; the name and program
        // change leave nothing.
        assertEquals(6, events.size());
        assertEquals(600000, ((NoteOnEvent) events.get(0)).getMpqn());
        assertNote(events.get(1), NoteStart.class, 0, 60, 100);
        // Running status: data byte 64 is below 0x80, so the previous 0x90 status applies again.
        assertNote(events.get(2), NoteStart.class, 0, 64, 90);
        // Ticks add up: delta 480, then 0, so both note ends and the end of track are at 480.
        assertNote(events.get(3), NoteEnd.class, 480, 60, 0);
        // The note-off velocity 3 is kept, so a NoteEnd keeps its release velocity rather than
        // losing it.
        assertNote(events.get(4), NoteEnd.class, 480, 64, 3);
        assertTrue(events.get(5) instanceof EndOfTrack);
        assertEquals(480, events.get(5).getTick());
    }

    private static void assertNote(MidiEvent event, Class<?> type, long tick, int note, int velocity) {
        // The class must match exactly; a subclass of the expected type would fail.
        assertEquals(type, event.getClass());
        assertEquals(tick, event.getTick());
        assertEquals(note, ((TimedEvent) event).getNoteValue());
        assertEquals(velocity, ((TimedEvent) event).getVelocity());
    }
}
