// Stand-in: BASSMIDI (com.un4seen.bass.BASSMIDI), the native MIDI synthesiser add-on of BASS, which can't be had here: it keeps the MIDI stream, its sound fonts and the events sent to it, and sounds nothing.
package com.un4seen.bass;

import java.util.ArrayList;
import java.util.List;

public class BASSMIDI {
    public static final int MIDI_EVENT_NOTE = 1;
    public static final int MIDI_EVENT_PROGRAM = 2;
    public static final int BASS_MIDI_FONT_EX = 0x1000000;

    public static class BASS_MIDI_FONTEX {
        public int font;
        public int spreset;
        public int sbank;
        public int dpreset;
        public int dbank;
        public int dbanklsb;
    }

    /** One event sent to a MIDI stream. */
    public static final class Event {
        public final int handle;
        public final int chan;
        public final int event;
        public final int param;

        Event(int handle, int chan, int event, int param) {
            this.handle = handle;
            this.chan = chan;
            this.event = event;
            this.param = param;
        }
    }

    private static final List<Event> events = new ArrayList<>();
    private static final List<BASS_MIDI_FONTEX[]> streamFonts = new ArrayList<>();
    private static int nextFont = 1;

    /** The events sent so far, oldest first. */
    public static synchronized List<Event> sentEvents() {
        return new ArrayList<>(events);
    }

    public static int BASS_MIDI_StreamCreate(int channels, int flags, int freq) {
        return BASS.createChannel("midi", -1);
    }

    public static synchronized boolean BASS_MIDI_StreamEvent(int handle, int chan, int event, int param) {
        events.add(new Event(handle, chan, event, param));
        return true;
    }

    /** Takes the font file's bytes (a ByteBuffer) or its path. */
    public static synchronized int BASS_MIDI_FontInit(Object file, int flags) {
        return nextFont++;
    }

    public static boolean BASS_MIDI_FontFree(int handle) {
        return true;
    }

    public static boolean BASS_MIDI_FontSetVolume(int handle, float volume) {
        return true;
    }

    /** Copies the stream's fonts into the array; returns how many the stream has. */
    public static synchronized int BASS_MIDI_StreamGetFonts(int handle, Object fonts, int count) {
        BASS_MIDI_FONTEX[] current = streamFonts.isEmpty() ? new BASS_MIDI_FONTEX[0] : streamFonts.get(streamFonts.size() - 1);
        if (fonts instanceof Object[]) {
            Object[] out = (Object[]) fonts;
            for (int i = 0; i < Math.min(count, Math.min(out.length, current.length)); i++) out[i] = current[i];
        }
        return current.length;
    }

    public static synchronized boolean BASS_MIDI_StreamSetFonts(int handle, Object fonts, int count) {
        if (fonts instanceof BASS_MIDI_FONTEX[]) {
            BASS_MIDI_FONTEX[] in = (BASS_MIDI_FONTEX[]) fonts;
            streamFonts.add(java.util.Arrays.copyOf(in, Math.min(in.length, count & 0xffffff)));
        }
        return true;
    }
}
