// Stand-in: the maker's MIDI event library (spelled lib.core.midi, core.audio.midi, app.modules.midi and midi.events in the code): reads the events of a track chunk.
package lib.core.midi.util;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lib.core.midi.event.MidiEvent;
import lib.core.midi.event.NoteEnd;
import lib.core.midi.event.NoteStart;
import lib.core.midi.event.meta.EndOfTrack;
import lib.core.midi.event.meta.NoteOnEvent;
import lib.core.midi.event.meta.TimeSignatureEvent;

/**
 * Reads the data of one track chunk (after "MTrk" and its length): each event is a variable-length
 * delta, then a status byte or, under running status, the data bytes of the last channel status.
 * Note-ons, note-offs, tempo, time signature and the end of track are kept; the other channel
 * messages, meta events and system-exclusive messages are read past. Reading stops at the end of
 * track or of the data.
 */
public final class EventReader {
    private final byte[] data;
    private int position;

    private EventReader(byte[] data) {
        this.data = data;
    }

    public static List<MidiEvent> readEvents(byte[] data) throws IOException {
        return new EventReader(data).readAll();
    }

    private List<MidiEvent> readAll() throws IOException {
        List<MidiEvent> events = new ArrayList<>();
        long tick = 0;
        int runningStatus = -1;
        while (position < data.length) {
            long delta = readVariableLength();
            tick += delta;
            int status = readByte();
            if (status < 0x80) {
                if (runningStatus < 0) {
                    throw new IOException("MIDI data byte without a status at " + (position - 1));
                }
                position--;
                status = runningStatus;
            }
            if (status == 0xFF) {
                // Meta events and system-exclusive messages cancel running status
                runningStatus = -1;
                int type = readByte();
                int length = (int) readVariableLength();
                int start = position;
                skip(length);
                if (type == 0x51 && length >= 3) {
                    events.add(new NoteOnEvent(tick, delta, ByteUtils.bytesToInt(data, start, 3)));
                } else if (type == 0x58 && length >= 2) {
                    events.add(new TimeSignatureEvent(tick, delta, data[start] & 0xFF, 1 << (data[start + 1] & 0xFF)));
                } else if (type == 0x2F) {
                    events.add(new EndOfTrack(tick, delta));
                    break;
                }
            } else if (status == 0xF0 || status == 0xF7) {
                runningStatus = -1;
                skip((int) readVariableLength());
            } else if (status >= 0xF0) {
                throw new IOException("MIDI system message 0x" + Integer.toHexString(status) + " in a track");
            } else {
                runningStatus = status;
                int kind = status >> 4;
                int channel = status & 0x0F;
                int first = readByte();
                // Program change and channel pressure carry one data byte, the others two
                int second = kind == 0xC || kind == 0xD ? 0 : readByte();
                if (kind == 0x9) {
                    events.add(new NoteStart(tick, delta, channel, first, second));
                } else if (kind == 0x8) {
                    events.add(new NoteEnd(tick, delta, channel, first, second));
                }
            }
        }
        return events;
    }

    private int readByte() throws IOException {
        if (position >= data.length) throw new EOFException("MIDI track data ends inside an event");
        return data[position++] & 0xFF;
    }

    /** Seven bits a byte, high bit set on every byte but the last; at most four bytes. */
    private long readVariableLength() throws IOException {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            int b = readByte();
            value = (value << 7) | (b & 0x7F);
            if ((b & 0x80) == 0) return value;
        }
        throw new IOException("MIDI variable-length number longer than four bytes");
    }

    private void skip(int length) throws IOException {
        if (length < 0 || position + length > data.length) {
            throw new EOFException("MIDI track data ends inside an event");
        }
        position += length;
    }
}
