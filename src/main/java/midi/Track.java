package midi;

import lib.core.midi.event.MidiEvent;
import lib.core.midi.util.ByteUtils;
import lib.core.midi.util.EventReader;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.TreeSet;

public class Track {

    /**
     * The identifier at the start of a MIDI track chunk ("MTrk")
     */
    public static final byte trackIdentifier[] = {0x4D, 0x54, 0x72, 0x6B};

    /**
     * The events of the track, in tick order
     */
    private TreeSet<MidiEvent> events;

    /**
     * Instantiates a new track without events.
     */
    public Track() {
        events = new TreeSet<MidiEvent>();
    }

    /**
     * Reads one track chunk from the stream: the 8-byte chunk header, then exactly as many bytes
     * as the header's length gives, so the next chunk starts where this one ends.
     *
     * @param in The stream, at the start of a track chunk.
     * @throws IOException If the stream ends early or the track data is malformed.
     */
    public Track(InputStream in) throws IOException {
        this();
        DataInputStream data = new DataInputStream(in);

        // A 4-byte id and a 4-byte length
        byte header[] = new byte[8];
        data.readFully(header);
        byte body[] = new byte[ByteUtils.bytesToInt(header, 4, 4)];
        data.readFully(body);

        // A chunk with another id is read past and leaves the track empty, as MidiFile treats a
        // wrong header.
        if (!ByteUtils.bytesEqual(header, trackIdentifier, 0, 4)) {
            System.out.println("Track identifier not MTrk. Skipping");
            return;
        }

        for (MidiEvent event : EventReader.readEvents(body)) {
            addEvent(event);
        }
    }

    /**
     * Returns the set itself, not a copy.
     */
    public TreeSet<MidiEvent> getEvents() {
        return events;
    }

    public void setEvents(TreeSet<MidiEvent> events) {
        this.events = events;
    }

    public void addEvent(MidiEvent event) {
        events.add(event);
    }
}
